/*
 * Post data whose only added field is the string local_id, the same property key the ticker edit
 * reference below uses.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITickerClaimPostData extends IAbstractPostData, IModel {
	
	//region getters/setters
	@JsProperty("local_id")
	String getLocalId();
	
	@JsProperty("local_id")
	void setLocalId(String localIds);
	//endregion
}
