/*
 * Describes an actionable row whose key is a String and whose values are an array of IRowIconItem,
 * both mapped to JavaScript properties.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Unlike the other meta-info rows, its value side is plural: values, not value.
 */
@JsType
public interface IMetaInfoItemsRow extends IAbstractRow, IActionable, IModel{

    /**
     * Attribute - key
     */
    @JsProperty("key")
    String getKey();

    /**
     * Attribute - values
     */
    @JsProperty("values")
    IRowIconItem[] getValues();

    /**
     * Attribute - key
     */
    @JsProperty("key")
    void setKey(String key);

    /**
     * Attribute - values
     */
    @JsProperty("values")
    void setValues(IRowIconItem[] values);
}
