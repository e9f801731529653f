/*
 * Login-process reference that adds a login URL, stored as a string under the JavaScript property
 * login_url.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IJWTLoginProcessRef extends IAbstractLoginProcessRef, IModel {
	@JsProperty("login_url")
	String getLoginUrl();
	@JsProperty("login_url")
	void setLoginUrl(String loginUrl);
}
