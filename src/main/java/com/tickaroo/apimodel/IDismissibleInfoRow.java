/*
 * Models a row with a title, a text and a button, exposed to JavaScript through @JsType. Each
 * getter and its setter are bound to one JSON key, such as button_title.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IDismissibleInfoRow extends IAbstractRow, IAppearable, IModel {

    @JsProperty("button_title")
    String getButtonTitle();

    /**
     * button_type holds a ButtonType value, not a free string.
     */
    @JsProperty("button_type")
    ButtonType getButtonType();

    @JsProperty("text")
    String getText();

    @JsProperty("title")
    String getTitle();

    @JsProperty("button_title")
    void setButtonTitle(String buttonTitle);

    @JsProperty("button_type")
    void setButtonType(ButtonType buttonType);

    @JsProperty("text")
    void setText(String text);

    @JsProperty("title")
    void setTitle(String title);

}
