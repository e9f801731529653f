/*
 * Reference carrying a refid and a reftype, both plain strings that this interface neither checks
 * nor interprets.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITeamsRef extends IAbstractRef, IModel {
	
	//region getters/setters
	@JsProperty("refid")
	String getRefid();
	
	@JsProperty("reftype")
	String getReftype();
	
	@JsProperty("refid")
	void setRefid(String refId);
	
	@JsProperty("reftype")
	void setReftype(String refType);
	//endregion
}
