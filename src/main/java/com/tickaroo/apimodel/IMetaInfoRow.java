/*
 * Describes an actionable row of four String properties, icon, key, value and sub_value, each with
 * a getter and setter bound to the snake_case JavaScript name.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Its String getValue cannot share a class with the int getValue of IMetaInfoTimeRow, because Java
 * forbids two methods with the same signature that differ only in return type, so a class can
 * implement only one of the two.
 */
@JsType
public interface IMetaInfoRow extends IAbstractRow, IActionable, IModel{

    /**
     * Attribute - icon
     */
    @JsProperty("icon")
    String getIcon();

    /**
     * Attribute - key
     */
    @JsProperty("key")
    String getKey();

    /**
     * Attribute - sub_value
     */
    @JsProperty("sub_value")
    String getSubValue();

    /**
     * Attribute - value
     */
    @JsProperty("value")
    String getValue();

    /**
     * Attribute - icon
     */
    @JsProperty("icon")
    void setIcon(String icon);

    /**
     * Attribute - key
     */
    @JsProperty("key")
    void setKey(String key);

    /**
     * Attribute - sub_value
     */
    @JsProperty("sub_value")
    void setSubValue(String subValue);

    /**
     * Attribute - value
     */
    @JsProperty("value")
    void setValue(String value);
}
