/*
 * Headline row carrying only a title, which both accessors read and write as the JavaScript
 * property title.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IHeadlineRow extends IAbstractRow, IAppearable, IModel {
	@JsProperty("title")
	String getTitle();
	@JsProperty("title")
	void setTitle(String title);
}
