/*
 * Describes a top-level app as an API object holding a screen config, a navigation, a title, an id
 * and default push channel names. Because it inherits "_type" from IApiObject, both "_type" and
 * "_id" use underscore-prefixed JS names.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * App Model
 */
@JsType
public interface IApp extends IApiObject, IModel {

    @JsProperty("config")
    IScreenConfig getConfig();

    @JsProperty("config")
    void setConfig(IScreenConfig config);

    @JsProperty("default_push_channels")
    String[] getDefaultPushChannels();

    @JsProperty("default_push_channels")
    void setDefaultPushChannels(String[] defaultPushChannels);

    /**
     * Any IAbstractNavigation subtype fits here, for example IBreadcrumbNavigation with its items
     * array.
     */
    @JsProperty("navigation")
    IAbstractNavigation getNavigation();

    @JsProperty("navigation")
    void setNavigation(IAbstractNavigation navigation);

    @JsProperty("title")
    String getTitle();

    @JsProperty("title")
    void setTitle(String title);

    @JsProperty("_id")
    String get_id();

    @JsProperty("_id")
    void set_id(String _id);

}
