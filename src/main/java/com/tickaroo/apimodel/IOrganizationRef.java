/*
 * Combines a profile reference, profile-ref properties and deep linking with one String property,
 * organization_id.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Read and written through getOrganizationId and setOrganizationId.
 */
@JsType
public interface IOrganizationRef extends IAbstractProfileRef, IProfileRefProperties, IDeepLinkable, IModel{

    /**
     * Attribute - organization_id
     */
    @JsProperty("organization_id")
    String getOrganizationId();

    /**
     * Attribute - organization_id
     */
    @JsProperty("organization_id")
    void setOrganizationId(String organizationId);
}
