/*
 * JsInterop contract for time-based game states, exposing check_time, check_seconds, minute and
 * is_break as JavaScript properties alongside recurrence and gamestate.
 */
package com.tickaroo.sync.gamestateinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITimeBasedGameStateInfo extends IBasicGameStateInfo {

	/**
	 * The getter and setter share one name in their annotations, which joins them into a single
	 * JavaScript property.
	 */
	@JsProperty("check_time")
	int getCheckTime();
	
	@JsProperty("check_time")
	void setCheckTime(int check_time);

	@JsProperty("check_seconds")
	int getCheckSeconds();
	
	@JsProperty("check_seconds")
	void setCheckSeconds(int check_seconds);

	@JsProperty("minute")
	int getMinute();
	
	@JsProperty("minute")
	void setMinute(int minute);

	@JsProperty("is_break")
	boolean getIsBreak();
	
	@JsProperty("is_break")
	void setIsBreak(boolean is_break);

}
