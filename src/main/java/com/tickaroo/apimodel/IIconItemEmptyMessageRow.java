/*
 * Empty-message row that adds an array of icon items, read and written through the shared
 * JavaScript property items.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IIconItemEmptyMessageRow extends IEmptyMessageRow, IModel {
	@JsProperty("items")
	IRowIconItem[] getItems();
	@JsProperty("items")
	void setItems(IRowIconItem[] items);
}
