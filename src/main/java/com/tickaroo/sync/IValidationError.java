/*
 * Exposes a validation error to JavaScript as a writable model whose "errors" property holds its
 * individual error items as an array.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IValidationError extends IWriteModel {

    @JsProperty("errors")
    public IValidationErrorItem[] getErrors();

    @JsProperty
    public void setErrors(IValidationErrorItem[] errors);
}
