/*
 * A reference holding three string ids: custom_template_id, organization_id and sportstype_id. The
 * other ICreateTicker refs carry at most organization_id, and in the sportstype select ref also a
 * group string.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * CreateTickerRef Model
 */
@JsType
public interface ICreateTickerRef extends IAbstractRef, IModel {

    @JsProperty("custom_template_id")
    String getCustomTemplateId();

    @JsProperty("custom_template_id")
    void setCustomTemplateId(String customTemplateId);

    @JsProperty("organization_id")
    String getOrganizationId();

    @JsProperty("organization_id")
    void setOrganizationId(String organizationId);

    @JsProperty("sportstype_id")
    String getSportstypeId();

    @JsProperty("sportstype_id")
    void setSportstypeId(String sportstypeId);

}
