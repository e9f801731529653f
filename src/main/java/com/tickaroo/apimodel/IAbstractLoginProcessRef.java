/*
 * Reference to a login process that carries an API URL and an organization id, each bound to a
 * snake_case JavaScript property through @JsProperty.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * AbstractLoginProcessRef Model
 */
@JsType
public interface IAbstractLoginProcessRef extends IAbstractRef, IModel {

    @JsProperty("api_url")
    String getApiUrl();

    @JsProperty("api_url")
    void setApiUrl(String apiUrl);

    @JsProperty("organization_id")
    String getOrganizationId();

    @JsProperty("organization_id")
    void setOrganizationId(String organizationId);

}
