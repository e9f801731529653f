/*
 * Exposes three int counters of an organization to JavaScript under snake_case keys. Like the
 * marketplace info it extends IBasicModel, and IOrganization reaches it through meta_info.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IOrganizationMetaInfo extends IBasicModel {

    @JsProperty("admin_count")
    int getAdminCount();

    @JsProperty("admin_count")
    void setAdminCount(int adminCount);

    @JsProperty("user_count")
    int getUserCount();

    @JsProperty("user_count")
    void setUserCount(int userCount);

    @JsProperty("web_origin_permit_count")
    int getWebOriginPermitCount();

    @JsProperty("web_origin_permit_count")
    void setWebOriginPermitCount(int webOriginPermitCount);
}
