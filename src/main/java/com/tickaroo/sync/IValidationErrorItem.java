/*
 * Exposes one validation failure to JavaScript as a writable model that pairs an "attribute"
 * string with an "error" string, each with its own getter and setter.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IValidationErrorItem extends IWriteModel {

    @JsProperty("attribute")
    public String getAttribute();

    @JsProperty
    public void setAttribute(String attribute);

    @JsProperty("error")
    public String getError();

    @JsProperty
    public void setError(String error);
}
