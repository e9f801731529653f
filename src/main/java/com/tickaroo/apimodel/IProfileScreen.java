/*
 * Screen that carries one profile header, typed as the default header so that player profile
 * headers, which extend it, fit as well.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IProfileScreen extends IScreen, IModel {

    @JsProperty("profile_header")
    IDefaultProfileHeader getProfileHeader();

    @JsProperty("profile_header")
    void setProfileHeader(IDefaultProfileHeader profileHeader);
}
