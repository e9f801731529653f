/*
 * A reference that keeps its number as a String, not a numeric type, under the JavaScript key
 * number.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IFaxRef extends IAbstractRef, IModel {

    @JsProperty("number")
    String getNumber();

    @JsProperty("number")
    void setNumber(String number);

}
