/*
 * Records one permission string for one ticker as a JavaScript-mapped object.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IUserTickerPermission extends IApiObject, IModel
{
	/**
	 * Getter and setter share the ticker_local_id key, so both see one stored value.
	 */
	@JsProperty("ticker_local_id")
	String getTickerLocalId();

	@JsProperty("ticker_local_id")
	void setTickerLocalId(String tickerLocalId);

	@JsProperty("permission")
	String getPermission();

	@JsProperty("permission")
	void setPermission(String permission);
}
