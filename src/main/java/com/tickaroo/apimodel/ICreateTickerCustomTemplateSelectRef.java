/*
 * A reference that carries only an organization id, exposed as "organization_id". The
 * sportstype-group select ref and ICreateTickerRef use the same JS name.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * CreateTickerCustomTemplateSelectRef Model
 */
@JsType
public interface ICreateTickerCustomTemplateSelectRef extends IAbstractRef, IModel {

    @JsProperty("organization_id")
    String getOrganizationId();

    @JsProperty("organization_id")
    void setOrganizationId(String organizationId);

}
