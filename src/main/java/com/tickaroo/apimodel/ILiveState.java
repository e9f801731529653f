/*
 * Live state holding a text and an int property ts, each bound by @JsProperty to the same
 * JavaScript name.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ILiveState extends IAbstractState, IModel {
	@JsProperty("text")
	String getText();
	@JsProperty("ts")
	int getTs();
	@JsProperty("text")
	void setText(String text);
	@JsProperty("ts")
	void setTs(int ts);
}
