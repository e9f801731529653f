/*
 * Describes a notification channel with String properties icon, title and _id, each readable and
 * writable from JavaScript.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * The _id key is mapped through get_id and set_id, so the underscore survives in JavaScript;
 * INavigationItem uses the same naming.
 */
@JsType
public interface INotificationChannel extends IApiObject, IModel{

    /**
     * Attribute - icon
     */
    @JsProperty("icon")
    String getIcon();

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
