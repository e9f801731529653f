/*
 * Reference type that adds a phone number, kept as a String and mapped to the JavaScript property
 * number.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IPhoneRef extends IAbstractRef, IModel {

    @JsProperty("number")
    String getNumber();

    @JsProperty("number")
    void setNumber(String number);
}
