/*
 * Geocodeable row with an image, a title and a subtitle, each read and written through one
 * matching JavaScript property by @JsProperty.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ILocationRow extends IAbstractRow, IGeocodeable, IModel {
	@JsProperty("image")
	IImage getImage();
	@JsProperty("subtitle")
	String getSubtitle();
	@JsProperty("title")
	String getTitle();
	@JsProperty("image")
	void setImage(IImage image);
	@JsProperty("subtitle")
	void setSubtitle(String subtitle);
	@JsProperty("title")
	void setTitle(String title);
}
