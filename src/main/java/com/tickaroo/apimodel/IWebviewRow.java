/*
 * Carries a single URL for a web view, readable and writable from JavaScript as url.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IWebviewRow extends IApiObject, IModel
{
	@JsProperty("url")
	String getUrl();

	@JsProperty("url")
	void setUrl(String url);
}
