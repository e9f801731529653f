/*
 * Row type that adds one title string, read and written through the JavaScript property title, to
 * the base row contract.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ISubLinkRow extends IAbstractRow, IModel {
	
	//region getters/setters
	@JsProperty("title")
	String getTitle();
	
	@JsProperty("title")
	void setTitle(String title);
	//endregion
}
