/*
 * Button row extended with an image, a text and a Gravity value for button placement, each mapped
 * by @JsProperty to a snake_case JavaScript property.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IImageButtonRow extends IButtonRow, IModel {
	@JsProperty("button_gravity")
	Gravity getButtonGravity();
	@JsProperty("image")
	IImage getImage();
	@JsProperty("text")
	String getText();
	@JsProperty("button_gravity")
	void setButtonGravity(Gravity buttonGravity);
	@JsProperty("image")
	void setImage(IImage image);
	@JsProperty("text")
	void setText(String text);
}
