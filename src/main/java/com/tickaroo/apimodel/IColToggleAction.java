/*
 * An action holding an array of IColToggleState entries and an int default_state. Both this int
 * and each entry's target_state are plain ints that this contract never checks against the array
 * length.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * ColToggleAction Model
 */
@JsType
public interface IColToggleAction extends IAbstractAction, IModel {

    @JsProperty("default_state")
    int getDefaultState();

    @JsProperty("default_state")
    void setDefaultState(int defaultState);

    @JsProperty("states")
    IColToggleState[] getStates();

    @JsProperty("states")
    void setStates(IColToggleState[] states);

}
