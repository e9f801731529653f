/*
 * Models a ref that points to a URL. The url and alt_url keys hold two address strings, and
 * is_authenticated and is_internal are two boolean flags on the link. The boolean getters keep the
 * is_ prefix in their Java names, as getIsAuthenticated and getIsInternal.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Represents a typical object retrieved by a REST-GET-Request in the Api
 */
@JsType
public interface IUrlRef extends IAbstractRef, IModel {

	@JsProperty("alt_url")
	public String getAltUrl();

	@JsProperty("alt_url")
	public void setAltUrl(String alt_url);

	@JsProperty("is_authenticated")
	public boolean getIsAuthenticated();

	@JsProperty("is_authenticated")
	public void setIsAuthenticated(boolean is_authenticated);

	@JsProperty("is_internal")
	public boolean getIsInternal();

	@JsProperty("is_internal")
	public void setIsInternal(boolean is_internal);

	@JsProperty("url")
	public String getUrl();

	@JsProperty("url")
	public void setUrl(String url);
}
