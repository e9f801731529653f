/*
 * Holds a key and a URL for one alternative of a video, both mapped to same-named JavaScript
 * properties.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IVideoAlternative extends IApiObject, IModel
{
	@JsProperty("key")
	String getKey();

	@JsProperty("key")
	void setKey(String key);

	@JsProperty("url")
	String getUrl();

	@JsProperty("url")
	void setUrl(String url);
}
