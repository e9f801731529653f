/*
 * A reference type that adds a title and a message on top of IAbstractRef, each mapped to a
 * JavaScript property of the same name.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * AlertRef Model
 */
@JsType
public interface IAlertRef extends IAbstractRef, IModel {

    @JsProperty("message")
    String getMessage();

    @JsProperty("message")
    void setMessage(String message);

    @JsProperty("title")
    String getTitle();

    @JsProperty("title")
    void setTitle(String title);

}
