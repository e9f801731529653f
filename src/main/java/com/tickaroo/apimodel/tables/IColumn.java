/*
 * Declares the JavaScript-facing shape of one entry in a row's items array, that is, one table
 * cell. Each getter and setter pair is bound by @JsProperty to the same key, so reading and
 * writing go through one property on the JS object. The cell properties sit on top of those from
 * IApiObject, IAppearable and IModel.
 */
package com.tickaroo.apimodel.tables;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.TableColumnVisibility;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IColumn extends IApiObject, IAppearable, IModel {

    @JsProperty("_id")
    String get_id();

    @JsProperty("_id")
    void set_id(String id);

    @JsProperty("value")
    String getValue();

    @JsProperty("value")
    void setValue(String value);

    @JsProperty("internal")
    String getInternal();

    @JsProperty("internal")
    void setInternal(String internal);

    @JsProperty("image")
    IImage getImage();

    @JsProperty("image")
    void setImage(IImage image);

    @JsProperty("icon")
    String getIcon();

    @JsProperty("icon")
    void setIcon(String icon);

    @JsProperty("table_appearance")
    String[] getTableAppearance();

    @JsProperty("table_appearance")
    void setTableAppearance(String[] tableAppearance);

    @JsProperty("visibility")
    TableColumnVisibility getVisibility();

    @JsProperty("visibility")
    void setVisibility(TableColumnVisibility visibility);

    /**
     * read_only is a primitive boolean, unlike the String and array properties, so this getter
     * cannot report a missing value as null.
     */
    @JsProperty("read_only")
    boolean getReadOnly();

    @JsProperty("read_only")
    void setReadOnly(boolean readOnly);
}
