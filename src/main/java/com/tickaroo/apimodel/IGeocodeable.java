/*
 * Adds lat and lng to a type, both kept as strings rather than numbers. IDefaultProfileHeader gets
 * its coordinates through this interface.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;

@JsType
public interface IGeocodeable extends Serializable , IModel {
    @JsProperty("lat")

    String getLat();
    @JsProperty("lng")

    String getLng();
    @JsProperty("lat")

    void setLat(String lat);
    @JsProperty("lng")

    void setLng(String lng);
}
