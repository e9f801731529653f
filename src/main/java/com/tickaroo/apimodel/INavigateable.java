/*
 * Gives a model one String property, navigation_id, bound to JavaScript through getNavigationId
 * and setNavigationId.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;

/**
 * Extends Serializable directly, as IMenuable does.
 */
@JsType
public interface INavigateable extends Serializable, IModel{

    /**
     * Attribute - navigation_id
     */
    @JsProperty("navigation_id")
    String getNavigationId();

    /**
     * Attribute - navigation_id
     */
    @JsProperty("navigation_id")
    void setNavigationId(String navigationId);
}
