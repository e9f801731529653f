/*
 * Row that shows an activity indicator: its state, one of the ActivityIndicatorState values, and a
 * text, bound to "state" and "text".
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * ActivityIndicatorRow Model
 */
@JsType
public interface IActivityIndicatorRow extends IAbstractRow, IModel {

    @JsProperty("state")
    ActivityIndicatorState getState();

    @JsProperty("state")
    void setState(ActivityIndicatorState state);

    @JsProperty("text")
    String getText();

    @JsProperty("text")
    void setText(String text);

}
