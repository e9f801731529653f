/*
 * A reference holding an organization id and a group. The group is a plain string under "group",
 * and this contract ties it to no group type.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * CreateTickerSportstypeSelectRef Model
 */
@JsType
public interface ICreateTickerSportstypeSelectRef extends IAbstractRef, IModel {

    @JsProperty("group")
    String getGroup();

    @JsProperty("group")
    void setGroup(String group);

    @JsProperty("organization_id")
    String getOrganizationId();

    @JsProperty("organization_id")
    void setOrganizationId(String organizationId);

}
