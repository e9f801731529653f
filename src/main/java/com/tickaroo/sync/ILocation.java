/*
 * Describes a place record as a JavaScript-visible type. Each getter and setter pair is bound by
 * @JsProperty to one named property of the JS object, so reads and writes go straight to that
 * property rather than to Java fields.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ILocation extends IWriteModel {

    @JsProperty("_id")
    String get_id();

    @JsProperty("_id")
    void set_id(String _id);

    @JsProperty("name")
    String getName();

    @JsProperty("name")
    void setName(String name);

    @JsProperty("address")
    String getAddress();

    @JsProperty("address")
    void setAddress(String address);

    @JsProperty("zip")
    String getZip();

    @JsProperty("zip")
    void setZip(String zip);

    @JsProperty("city")
    String getCity();

    @JsProperty("city")
    void setCity(String city);

    @JsProperty("state")
    String getState();

    @JsProperty("state")
    void setState(String state);

    @JsProperty("country")
    String getCountry();

    @JsProperty("country")
    void setCountry(String country);

    /**
     * Coordinates are typed as String, not as numbers, so callers must parse them before doing any
     * arithmetic.
     */
    @JsProperty("latitude")
    String getLatitude();

    @JsProperty("latitude")
    void setLatitude(String latitude);

    @JsProperty("longitude")
    String getLongitude();

    @JsProperty("longitude")
    void setLongitude(String longitude);

    @JsProperty("tags")
    ITag[] getTags();

    @JsProperty("tags")
    void setTags(ITag[] tags);
}
