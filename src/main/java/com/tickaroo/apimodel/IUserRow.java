/*
 * Exposes a user row as a JavaScript-visible type whose title, subtitle and image are each read
 * and written through the property name given in its annotations.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IUserRow extends IAbstractRow, IModel
{
	@JsProperty("title")
	String getTitle();

	@JsProperty("title")
	void setTitle(String title);

	@JsProperty("subtitle")
	String getSubtitle();

	@JsProperty("subtitle")
	void setSubtitle(String subtitle);

	@JsProperty("image")
	IImage getImage();

	@JsProperty("image")
	void setImage(IImage image);
}
