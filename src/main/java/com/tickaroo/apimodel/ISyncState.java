/*
 * API object describing a sync status with an icon, a title and an integer progress value, each
 * bound to a JavaScript property of the same name.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ISyncState extends IApiObject, IModel {
	
	//region getters/setters
	@JsProperty("icon")
	String getIcon();
	
	@JsProperty("progress")
	int getProgress();
	
	@JsProperty("title")
	String getTitle();
	
	@JsProperty("icon")
	void setIcon(String icon);
	
	@JsProperty("progress")
	void setProgress(int progress);
	
	@JsProperty("title")
	void setTitle(String title);
	//endregion
}
