package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/** HINT: This class is used to show an app internal link or external link on a row basis. */
@JsType
public interface ILinkRow extends IAbstractRow, IAppearable, IModel {
	/**
	 * Icon, image, text and title are all optional fields of the row; each pair of getter and
	 * setter must keep the same JsProperty key to stay bound.
	 */
	@JsProperty("icon")
	String getIcon();
	@JsProperty("image")
	IImage getImage();
	@JsProperty("text")
	String getText();
	@JsProperty("title")
	String getTitle();
	@JsProperty("icon")
	void setIcon(String icon);
	@JsProperty("image")
	void setImage(IImage image);
	@JsProperty("text")
	void setText(String text);
	@JsProperty("title")
	void setTitle(String title);
}
