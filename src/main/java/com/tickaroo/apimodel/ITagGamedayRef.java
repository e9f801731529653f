/*
 * Reference carrying a tag and a date, both as plain strings; no date format or parsing is applied
 * here.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITagGamedayRef extends IAbstractRef, IModel {
	
	//region getters/setters
	@JsProperty("date")
	String getDate();
	
	@JsProperty("tag")
	String getTag();
	
	@JsProperty("date")
	void setDate(String date);
	
	@JsProperty("tag")
	void setTag(String tag);
	//endregion
}
