/*
 * Default profile header extended with an icon string bound to the JavaScript property icon.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITeamProfileHeader extends IDefaultProfileHeader, IModel {
	
	//region getters/setters
	@JsProperty("icon")
	String getIcon();
	
	@JsProperty("icon")
	void setIcon(String icon);
	//endregion
}
