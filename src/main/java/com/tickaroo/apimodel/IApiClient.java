/*
 * An API client resource that holds a name, an array of origin strings and a typed
 * IApiClientConfig. The config can be a subtype such as IConferenceConfig.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * ApiClient Model
 */
@JsType
public interface IApiClient extends IAbstractResource, IModel {

    @JsProperty("config")
    IApiClientConfig getConfig();

    @JsProperty("config")
    void setConfig(IApiClientConfig config);

    @JsProperty("name")
    String getName();

    @JsProperty("name")
    void setName(String name);

    /**
     * The origins are read and replaced only as a whole array; no accessor works on single
     * entries.
     */
    @JsProperty("origins")
    String[] getOrigins();

    @JsProperty("origins")
    void setOrigins(String[] origins);

}
