/*
 * Tennis code-violation event that adds a code and a penalty, both free-form Strings, to the
 * position fields of ITennisMatchEvent.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITennisMatchCodeViolation  extends ITennisMatchEvent {
	@JsProperty("code")
	String getCode();
	
	@JsProperty("code")
	void setCode(String code);
	
	@JsProperty("penalty")
	String getPenalty();
	
	@JsProperty("penalty")
	void setPenalty(String penalty);

}
