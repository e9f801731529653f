/*
 * One entry of an IColToggleAction: a title plus two ints, "current_col" and "target_state". The
 * ints are primitives, so they are never null, and this interface enforces no range on them.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * ColToggleState Model
 */
@JsType
public interface IColToggleState extends IApiObject, IModel {

    @JsProperty("current_col")
    int getCurrentCol();

    @JsProperty("current_col")
    void setCurrentCol(int currentCol);

    @JsProperty("target_state")
    int getTargetState();

    @JsProperty("target_state")
    void setTargetState(int targetState);

    @JsProperty("title")
    String getTitle();

    @JsProperty("title")
    void setTitle(String title);

}
