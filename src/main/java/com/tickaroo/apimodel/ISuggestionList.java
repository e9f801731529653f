/*
 * API object wrapping an array of suggestion items under the JavaScript property items; the setter
 * replaces the whole array.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ISuggestionList extends IApiObject, IModel {
	
	//region getters/setters
	@JsProperty("items")
	ISuggestionItem[] getItems();
	
	@JsProperty("items")
	void setItems(ISuggestionItem[] items);
	//endregion
}
