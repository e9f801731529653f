/*
 * Describes a whole screen: a title, description, _id, styling config, navigation, and arrays of
 * rows, inputs and actions, with an edit reference and the can_edit and reset flags. Every getter
 * has a setter mapped to the same JavaScript key, so Java code and scripts read and write one
 * shared set of properties. ISearchScreen, ISelectSportstypesScreen and ISlideshowScreen extend it
 * without adding members.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IScreen extends IApiObject, IMenuable, IModel {
    @JsProperty("actions")
    IAbstractAction[] getActions();

    @JsProperty("can_edit")
    boolean getCanEdit();

    @JsProperty("config")
    IScreenConfig getConfig();

    @JsProperty("desc")
    String getDesc();

    @JsProperty("edit_ref")
    IAbstractRef getEditRef();

    @JsProperty("inputs")
    IAbstractInput[] getInputs();

    /**
     * Rows are typed as IAbstractRow, so score, search box, separator, slideshow and other row
     * kinds can be mixed in one array.
     */
    @JsProperty("items")
    IAbstractRow[] getItems();

    @JsProperty("navigation")
    IAbstractNavigation getNavigation();

    @JsProperty("reset")
    boolean getReset();

    @JsProperty("title")
    String getTitle();

    @JsProperty("_id")
    String get_id();


    @JsProperty("actions")
    void setActions(IAbstractAction[] actions);

    @JsProperty("can_edit")
    void setCanEdit(boolean canEdit);

    @JsProperty("config")
    void setConfig(IScreenConfig config);

    @JsProperty("desc")
    void setDesc(String desc);

    @JsProperty("edit_ref")
    void setEditRef(IAbstractRef editRef);

    @JsProperty("inputs")
    void setInputs(IAbstractInput[] inputs);

    @JsProperty("items")
    void setItems(IAbstractRow[] items);

    @JsProperty("navigation")
    void setNavigation(IAbstractNavigation navigation);

    @JsProperty("reset")
    void setReset(boolean reset);

    @JsProperty("title")
    void setTitle(String title);

    @JsProperty("_id")
    void set_id(String id);
}
