/*
 * Serializable mix-in giving a model an identifier and an attached sync state; get_id and set_id
 * both map to the JavaScript property _id.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;

@JsType
public interface ISyncable extends Serializable, IModel {
	
	//region getters/setters
	@JsProperty("sync")
	ISyncState getSync();
	
	@JsProperty("_id")
	String get_id();
	
	@JsProperty("sync")
	void setSync(ISyncState sync);
	
	@JsProperty("_id")
	void set_id(String _id);
	//endregion
}
