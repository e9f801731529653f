/*
 * Describes an action carrying an int interval and a String url, each readable and writable from
 * JavaScript under the same property name.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * interval is a primitive int, so it always reads as a number and never as null.
 */
@JsType
public interface IMetaInfoAction extends IAbstractAction, IModel{

    /**
     * Attribute - interval
     */
    @JsProperty("interval")
    int getInterval();

    /**
     * Attribute - url
     */
    @JsProperty("url")
    String getUrl();

    /**
     * Attribute - interval
     */
    @JsProperty("interval")
    void setInterval(int interval);

    /**
     * Attribute - url
     */
    @JsProperty("url")
    void setUrl(String url);

}
