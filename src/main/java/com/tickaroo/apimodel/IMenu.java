/*
 * Menu made of one header and an array of IMenuAction entries, exposed to JavaScript as header and
 * items.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IMenu extends IApiObject, IModel {
	@JsProperty("header")
	IMenuHeader getHeader();
	@JsProperty("items")
	IMenuAction[] getItems();
	@JsProperty("header")
	void setHeader(IMenuHeader header);
	@JsProperty("items")
	void setItems(IMenuAction[] items);
}
