/*
 * Declares the common properties of a modification as a GWT JsType, so each getter and setter pair
 * maps to one JavaScript property named in its JsProperty annotation, such as _id or
 * upstream_base. It extends IWriteModel and carries identity, sequence and base counters, upstream
 * linkage, and request context such as app id, locale, user agent and geo IP.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface IBasicModification extends IWriteModel
{
	@JsProperty("_id")
	String get_id();

	@JsProperty("_seq")
	int get_seq();

	@JsProperty("base")
	int getBase();

	@JsProperty("upstream_id")
	String getUpstreamId();

	@JsProperty("upstream_base")
	int getUpstreamBase();

	@JsProperty("app_id")
	String getAppId();

	@JsProperty("created_at")
	int getCreatedAt();

	@JsProperty("user_locale")
	String getUserLocale();

	@JsProperty("user_agent")
	String getUserAgent();

	@JsProperty("geo_ip")
	String getGeoIp();

	@JsProperty("_id")
	void set_id(String _id);

	@JsProperty("_seq")
	void set_seq(int _seq);

	@JsProperty("base")
	void setBase(int base);

	@JsProperty("upstream_id")
	void setUpstreamId(String upstream_id);

	@JsProperty("upstream_base")
	void setUpstreamBase(int upstream_base);

	@JsProperty("app_id")
	void setAppId(String app_id);

	@JsProperty("created_at")
	void setCreatedAt(int created_at);

	@JsProperty("user_locale")
	void setUserLocale(String user_locale);
	
	@JsProperty("user_agent")
	void setUserAgent(String user_agent);

	@JsProperty("geo_ip")
	void setGeoIp(String geo_ip);
}
