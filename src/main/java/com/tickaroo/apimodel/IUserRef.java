/*
 * A profile ref for a user, identified by user_id, with the deep-link and profile-ref properties
 * it inherits. It mirrors ITournamentRef, with a user id in place of a tournament id.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * IUserRef as regard to the Api.
 */
@JsType
public interface IUserRef extends IAbstractProfileRef, IProfileRefProperties, IDeepLinkable, IModel {

	@JsProperty("user_id")
	public String getUserId();
	
	@JsProperty("user_id")
	public void setUserId(String user_id);
}
