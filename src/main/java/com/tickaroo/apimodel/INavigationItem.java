/*
 * Describes one navigation entry with String icon, subtitle and title, a boolean is_active and a
 * String _id, each a getter and setter pair bound to its JavaScript name.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * The _id property keeps its leading underscore in the Java names get_id and set_id, so the
 * JavaScript key stays _id. is_active is primitive and never null, while the String fields may be
 * null.
 */
@JsType
public interface INavigationItem extends IApiObject, IAppearable, IReferable, IModel{

    /**
     * Attribute - icon
     */
    @JsProperty("icon")
    String getIcon();

    /**
     * Attribute - is_active
     */
    @JsProperty("is_active")
    boolean getIsActive();

    /**
     * Attribute - subtitle
     */
    @JsProperty("subtitle")
    String getSubtitle();

    /**
     * Attribute - title
     */
    @JsProperty("title")
    String getTitle();

    /**
     * Attribute - _id
     */
    @JsProperty("_id")
    String get_id();

    /**
     * Attribute - icon
     */
    @JsProperty("icon")
    void setIcon(String icon);

    /**
     * Attribute - is_active
     */
    @JsProperty("is_active")
    void setIsActive(boolean isActive);

    /**
     * Attribute - subtitle
     */
    @JsProperty("subtitle")
    void setSubtitle(String subtitle);

    /**
     * Attribute - title
     */
    @JsProperty("title")
    void setTitle(String title);

    /**
     * Attribute - _id
     */
    @JsProperty("_id")
    void set_id(String id);
}
