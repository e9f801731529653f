/*
 * An edit ref that names the user to edit by user_id, added to what IAbstractEditRef already
 * carries.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * IUserEditRef as regard to the Api.
 */
@JsType
public interface IUserEditRef extends IAbstractEditRef, IModel {

	@JsProperty("user_id")
	public String getUserId();
	
	@JsProperty("user_id")
	public void setUserId(String user_id);
}
