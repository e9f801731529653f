/*
 * A row with a title, a text and a button, like IDismissibleInfoRow, plus a disabled flag and a
 * state. Here the state is typed as ActivityIndicatorState, while the state keys of IGameEventRow
 * and IEventRowItem hold IAbstractState. Code that reads a state key must therefore know which row
 * type it holds.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IGenerateReportRow extends IAbstractRow, IModel {

    @JsProperty("button_title")
    String getButtonTitle();

    @JsProperty("button_type")
    ButtonType getButtonType();

    @JsProperty("disabled")
    boolean getDisabled();

    @JsProperty("state")
    ActivityIndicatorState getState();

    @JsProperty("text")
    String getText();

    @JsProperty("title")
    String getTitle();

    @JsProperty("button_title")
    void setButtonTitle(String buttonTitle);

    @JsProperty("button_type")
    void setButtonType(ButtonType buttonType);

    @JsProperty("disabled")
    void setDisabled(boolean disabled);

    @JsProperty("state")
    void setState(ActivityIndicatorState state);

    @JsProperty("text")
    void setText(String text);

    @JsProperty("title")
    void setTitle(String title);

}
