/*
 * API object listing score rows together with links and per-user ticker permissions; each array or
 * object is replaced whole through its setter.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITickerList extends IApiObject, IModel {
	
	//region getters/setters
	@JsProperty("items")
	IScoreRow[] getItems();
	
	@JsProperty("links")
	ILinks getLinks();
	
	/**
	 * The Java name userPermissions maps to the snake-case key user_permissions.
	 */
	@JsProperty("user_permissions")
	IUserTickerPermission[] getUserPermissions();
	
	@JsProperty("items")
	void setItems(IScoreRow[] items);
	
	@JsProperty("links")
	void setLinks(ILinks links);
	
	@JsProperty("user_permissions")
	void setUserPermissions(IUserTickerPermission[] userPermissions);
	//endregion
}
