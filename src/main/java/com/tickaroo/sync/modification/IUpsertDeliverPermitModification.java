/*
 * Declares a JavaScript-exposed user modification carrying an organization id and a deliver_until
 * value.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IUpsertDeliverPermitModification extends IUserModification {

    /**
     * JS getter and setter
     *
     ***/

    @JsProperty("organization_id")
    String getOrganizationId();

    @JsProperty("organization_id")
    void setOrganizationId(String organizationId);

    /**
     * deliver_until is a plain int; this interface sets no unit or range for it.
     */
    @JsProperty("deliver_until")
    int getDeliverUntil();

    @JsProperty("deliver_until")
    void setDeliverUntil(int deliverUntil);

}
