/*
 * Redeclares the four key and value accessors of IMetaInfoTimeRow with the same JavaScript names
 * and types, so it adds no new property.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Any IMetaInfoDateRow can be passed wherever an IMetaInfoTimeRow is expected.
 */
@JsType
public interface IMetaInfoDateRow extends IMetaInfoTimeRow, IModel{

    /**
     * Attribute - key
     */
    @Override
    @JsProperty("key")
    String getKey();

    /**
     * Attribute - value
     */
    @Override
    @JsProperty("value")
    int getValue();

    /**
     * Attribute - key
     */
    @Override
    @JsProperty("key")
    void setKey(String key);

    /**
     * Attribute - value
     */
    @Override
    @JsProperty("value")
    void setValue(int value);

}
