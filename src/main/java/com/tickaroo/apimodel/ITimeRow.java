/*
 * Models a row holding a single int timestamp under the key ts, on top of the row and appearance
 * properties it inherits.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Event-Type to Show timely-Events
 */
@JsType
public interface ITimeRow extends IAbstractRow ,IAppearable, IModel {

	@JsProperty("ts")
	public int getTs();

	@JsProperty("ts")
	public void setTs(int ts);
}
