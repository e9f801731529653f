/*
 * A row shown as a button, holding a ButtonType value, a primitive disabled flag, an icon and a
 * title, each bound to its own JS property.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * ButtonRow Model
 */
@JsType
public interface IButtonRow extends IAbstractRow, IModel {

    /**
     * The Java name is camelCase, but the JS property is "button_type"; both accessors must keep
     * that exact string to stay paired.
     */
    @JsProperty("button_type")
    ButtonType getButtonType();

    @JsProperty("button_type")
    void setButtonType(ButtonType buttonType);

    @JsProperty("disabled")
    boolean getDisabled();

    @JsProperty("disabled")
    void setDisabled(boolean disabled);

    @JsProperty("icon")
    String getIcon();

    @JsProperty("icon")
    void setIcon(String icon);

    @JsProperty("title")
    String getTitle();

    @JsProperty("title")
    void setTitle(String title);

}
