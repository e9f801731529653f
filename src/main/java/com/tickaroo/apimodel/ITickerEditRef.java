/*
 * Edit reference identifying its target by the local_id string, the same property key the claim
 * post data uses.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITickerEditRef extends IAbstractEditRef, IModel {
	
	//region getters/setters
	@JsProperty("local_id")
	String getLocalId();
	
	@JsProperty("local_id")
	void setLocalId(String localId);
	//endregion
}
