/*
 * Pairs an organization_id with a deliver_until integer. IGame keeps an array of these under
 * deliver_permits.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IDeliverPermit extends IWriteModel {

	@JsProperty("organization_id")
    public String getOrganizationId();

	@JsProperty("organization_id")
    public void setOrganizationId(String organizationId);

	@JsProperty("deliver_until")
    public int getDeliverUntil();

	@JsProperty("deliver_until")
    public void setDeliverUntil(int deliverUntil);

}
