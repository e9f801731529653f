/*
 * Row of icon items plus an important flag, with each accessor pair tied by @JsProperty to one
 * JavaScript property name.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IIconsRow extends IAbstractRow, IModel {
	@JsProperty("important")
	boolean getImportant();
	@JsProperty("items")
	IRowIconItem[] getItems();
	@JsProperty("important")
	void setImportant(boolean important);
	@JsProperty("items")
	void setItems(IRowIconItem[] items);
}
