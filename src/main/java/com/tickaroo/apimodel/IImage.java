/*
 * Image reference made of a URL and a ratio, both held as strings under the JavaScript properties
 * image_url and image_ratio.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IImage extends IApiObject, IModel {
	@JsProperty("image_ratio")
	String getImageRatio();
	@JsProperty("image_url")
	String getImageUrl();
	@JsProperty("image_ratio")
	void setImageRatio(String imageRatio);
	@JsProperty("image_url")
	void setImageUrl(String imageUrl);
}
