/*
 * Carries three string fields of an organization's marketplace entry, each mapped to a JavaScript
 * key by @JsProperty. Unlike IOrganization, it extends IBasicModel rather than IWriteModel.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IOrganizationMarketplaceInfo extends IBasicModel {

    @JsProperty("detail")
    String getDetail();

    @JsProperty("detail")
    void setDetail(String detail);

    @JsProperty("owner_id")
    String getOwnerId();

    @JsProperty("owner_id")
    void setOwnerId(String ownerId);

    @JsProperty("terms")
    String getTerms();

    @JsProperty("terms")
    void setTerms(String terms);
}
