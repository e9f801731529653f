/*
 * Default profile header extended with a shirt number, kept as a String under the JavaScript key
 * shirt_number.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IPlayerProfileHeader extends IDefaultProfileHeader, IModel {

    @JsProperty("shirt_number")
    String getShirtNumber();

    @JsProperty("shirt_number")
    void setShirtNumber(String shirtNumber);
}
