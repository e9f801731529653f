/*
 * Ties a resource to its IMicroLiveConfig and its IAbstractNavigation, exposed to JavaScript as
 * config and navigation.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * The navigation property has the same name and type as in INavigationRow.
 */
@JsType
public interface IMicroLiveLayout extends IAbstractResource, IModel{

    /**
     * Attribute - config
     */
    @JsProperty("config")
    IMicroLiveConfig getConfig();

    /**
     * Attribute - navigation
     */
    @JsProperty("navigation")
    IAbstractNavigation getNavigation();

    /**
     * Attribute - config
     */
    @JsProperty("config")
    void setConfig(IMicroLiveConfig config);

    /**
     * Attribute - navigation
     */
    @JsProperty("navigation")
    void setNavigation(IAbstractNavigation navigation);
}
