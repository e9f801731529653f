/*
 * Action exposed to JavaScript that carries an array of notification channels, an exclusive flag
 * and an icon string, and can serve both as a user action and as a bar action.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ISubscribeToNotificationsAction extends IUserAction, IBarAction, IModel {
	
	//region getters/setters
	@JsProperty("channels")
	INotificationChannel[] getChannels();
	
	@JsProperty("exclusive")
	boolean getExclusive();
	
	/**
	 * Redeclares the inherited icon accessors so both are bound to the icon property.
	 */
	@JsProperty("icon")
	@Override String getIcon();
	
	@JsProperty("channels")
	void setChannels(INotificationChannel[] channels);
	
	@JsProperty("exclusive")
	void setExclusive(boolean exclusive);
	
	@JsProperty("icon")
	@Override void setIcon(String icon);
	//endregion
}
