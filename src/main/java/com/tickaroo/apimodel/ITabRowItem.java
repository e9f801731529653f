/*
 * Simple row item extended with a boolean selected flag and a string identifier stored under the
 * JavaScript property _id.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITabRowItem extends ISimpleRowItem, IModel {
	
	//region getters/setters
	@JsProperty("selected")
	boolean getSelected();
	
	@JsProperty("_id")
	String get_id();
	
	@JsProperty("selected")
	void setSelected(boolean selected);
	
	@JsProperty("_id")
	void set_id(String _id);
	//endregion
}
