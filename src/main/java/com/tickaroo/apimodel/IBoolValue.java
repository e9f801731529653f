/*
 * Wraps one primitive boolean as an API object, so the value travels with a "_type" like other
 * models and can never be null.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * BoolValue Model
 */
@JsType
public interface IBoolValue extends IApiObject, IModel {

    @JsProperty("value")
    boolean getValue();

    @JsProperty("value")
    void setValue(boolean value);

}
