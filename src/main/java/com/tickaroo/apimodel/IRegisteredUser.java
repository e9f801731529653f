/*
 * User model for a registered account that adds nested auth and detail info, three boolean flags,
 * a locale string and a status string, all exposed to JavaScript.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IRegisteredUser extends IUser, IModel {

    /**
     * Auth and detail are nested model objects rather than flat fields, so reading them yields
     * further JsInterop types.
     */
    @JsProperty("auth")
    IUserAuthInfo getAuth();

    @JsProperty("auth")
    void setAuth(IUserAuthInfo auth);

    @JsProperty("detail")
    IUserDetailInfo getDetail();

    @JsProperty("detail")
    void setDetail(IUserDetailInfo detail);

    @JsProperty("has_ticker")
    boolean getHasTicker();

    @JsProperty("has_ticker")
    void setHasTicker(boolean hasTicker);

    /**
     * Flag getters use the get prefix, giving names like getIsAdmin that follow the is_admin key.
     */
    @JsProperty("is_admin")
    boolean getIsAdmin();

    @JsProperty("is_admin")
    void setIsAdmin(boolean isAdmin);

    @JsProperty("is_pro_user")
    boolean getIsProUser();

    @JsProperty("is_pro_user")
    void setIsProUser(boolean isProUser);

    @JsProperty("locale")
    String getLocale();

    @JsProperty("locale")
    void setLocale(String locale);

    @JsProperty("status")
    String getStatus();

    @JsProperty("status")
    void setStatus(String status);
}
