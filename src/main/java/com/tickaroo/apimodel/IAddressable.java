/*
 * Describes an address as five string properties: address, city, country, state and zip. GWT
 * JsInterop exposes each one to JavaScript under the lowercase name in its @JsProperty, so a
 * getter and its setter read and write the same JS property.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;

/**
 * Address Model
 */
@JsType
public interface IAddressable extends Serializable, IModel {

    /**
     * Each getter and setter pair is tied together only by the shared annotation string; changing
     * one side's name would turn them into two separate JS properties.
     */
    @JsProperty("address")
    String getAddress();

    @JsProperty("address")
    void setAddress(String address);

    @JsProperty("city")
    String getCity();

    @JsProperty("city")
    void setCity(String city);

    @JsProperty("country")
    String getCountry();

    @JsProperty("country")
    void setCountry(String country);

    @JsProperty("state")
    String getState();

    @JsProperty("state")
    void setState(String state);

    @JsProperty("zip")
    String getZip();

    @JsProperty("zip")
    void setZip(String zip);

}
