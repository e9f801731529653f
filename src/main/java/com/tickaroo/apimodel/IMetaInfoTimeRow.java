/*
 * Describes an actionable row whose key is a String and whose value is a primitive int, both bound
 * to JavaScript properties.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Extended by IMetaInfoDateRow, which keeps the same key and value mapping.
 */
@JsType
public interface IMetaInfoTimeRow extends IAbstractRow, IActionable, IModel{

    /**
     * Attribute - key
     */
    @JsProperty("key")
    String getKey();

    /**
     * Attribute - value
     */
    @JsProperty("value")
    int getValue();

    /**
     * Attribute - key
     */
    @JsProperty("key")
    void setKey(String key);

    /**
     * Attribute - value
     */
    @JsProperty("value")
    void setValue(int value);
}
