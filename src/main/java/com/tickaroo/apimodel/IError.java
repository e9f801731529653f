/*
 * An API object carrying only a message string, read and written through the JavaScript property
 * message.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IError extends IApiObject, IModel {

    @JsProperty("message")
    String getMessage();

    @JsProperty("message")
    void setMessage(String message);

}
