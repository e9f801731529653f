package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * ITimeState as regard to the Api. Represents the time-state for the timeline
 */
@JsType
public interface ITimeState extends IAbstractState , IModel {

	/**
	 * ts is an int timestamp, and today is a separate boolean flag rather than something derived
	 * from ts.
	 */
	@JsProperty("ts")
	public int getTs();
	
	@JsProperty("ts")
	public void setTs(int ts);

	@JsProperty("today")
	public boolean getToday();

	@JsProperty("today")
	public void setToday(boolean today);
}
