/*
 * Row type holding an array of tab row items, exposed to JavaScript as the property items.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITabRow extends IAbstractRow, IModel {
	
	//region getters/setters
	@JsProperty("items")
	ITabRowItem[] getItems();
	
	@JsProperty("items")
	void setItems(ITabRowItem[] items);
	//endregion
}
