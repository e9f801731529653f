/*
 * Tennis timeout event that adds a free-form timeout type String and int start and end values to
 * the position fields of ITennisMatchEvent.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITennisMatchTimeout  extends ITennisMatchEvent {
	
	@JsProperty("timeout_type")
	String getTimeoutType();
	
	@JsProperty("timeout_type")
	void setTimeoutType(String timeoutType); 
	
	@JsProperty("starts_at")
	int getStartsAt();
	
	@JsProperty("starts_at")
	void setStartsAt(int startsAt); 
	
	@JsProperty("ends_at")
	int getEndsAt();
	
	@JsProperty("ends_at")
	void setEndsAt(int endsAt); 
	
}
