/*
 * Declares nine string properties describing media to create, from source, credit and asset
 * through media and event local ids, subtype, title, url and needs_upload_from_device, each
 * exposed to JavaScript under its snake_case name. CreateMediaModification implements this
 * interface with one private field per property.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ICreateMediaModification extends IUserModification
{
	@JsProperty("source")
	String getSource();

	@JsProperty("credit")
	String getCredit();

	@JsProperty("asset")
	String getAsset();

	@JsProperty("media_local_id")
	String getMediaLocalId();

	@JsProperty("event_local_id")
	String getEventLocalId();

	@JsProperty("subtype")
	String getSubtype();

	@JsProperty("title")
	String getTitle();

	@JsProperty("url")
	String getUrl();

	/**
	 * Typed as String even though the name reads like a flag.
	 */
	@JsProperty("needs_upload_from_device")
	String getNeedsUploadFromDevice();

	@JsProperty("source")
	void setSource(String value);

	@JsProperty("credit")
	void setCredit(String value);

	@JsProperty("asset")
	void setAsset(String value);

	@JsProperty("media_local_id")
	void setMediaLocalId(String value);

	@JsProperty("event_local_id")
	void setEventLocalId(String value);

	@JsProperty("subtype")
	void setSubtype(String value);

	@JsProperty("title")
	void setTitle(String value);

	@JsProperty("url")
	void setUrl(String value);

	@JsProperty("needs_upload_from_device")
	void setNeedsUploadFromDevice(String value);
}
