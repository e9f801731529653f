/*
 * Describes a user action with five properties: a boolean automatic, an IAbstractRef deep_ref, an
 * ILoadMoreRow item, a String target_group and a String url.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Only automatic is primitive, so it is always true or false; deep_ref, item, target_group and url
 * are references and may be null. Each getter and setter pair shares one JavaScript name.
 */
@JsType
public interface IMoreAction extends IUserAction, IModel{

    /**
     * Attribute - automatic
     */
    @JsProperty("automatic")
    boolean getAutomatic();

    /**
     * Attribute - deep_ref
     */
    @JsProperty("deep_ref")
    IAbstractRef getDeepRef();

    /**
     * Attribute - item
     */
    @JsProperty("item")
    ILoadMoreRow getItem();

    /**
     * Attribute - target_group
     */
    @JsProperty("target_group")
    String getTargetGroup();

    /**
     * Attribute - url
     */
    @JsProperty("url")
    String getUrl();

    /**
     * Attribute - automatic
     */
    @JsProperty("automatic")
    void setAutomatic(boolean automatic);

    /**
     * Attribute - deep_ref
     */
    @JsProperty("deep_ref")
    void setDeepRef(IAbstractRef deepRef);

    /**
     * Attribute - item
     */
    @JsProperty("item")
    void setItem(ILoadMoreRow item);

    /**
     * Attribute - target_group
     */
    @JsProperty("target_group")
    void setTargetGroup(String targetGroup);

    /**
     * Attribute - url
     */
    @JsProperty("url")
    void setUrl(String url);
}
