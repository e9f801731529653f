/*
 * One tennis point exposed to JavaScript through four String properties: the point, the opponent,
 * and the first and second fault. No set of allowed values is enforced.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType 
public interface ITennisMatchPoint extends IWriteModel {
	@JsProperty("point")
	String getPoint();
	
	@JsProperty("point")
	void setPoint(String point); 
	
	@JsProperty("opponent")
	String getOpponent();
	
	@JsProperty("opponent")
	void setOpponent(String opponent); 
	
	/**
	 * fault1 and fault2 are separate properties rather than an array, so each fault is read and
	 * written on its own.
	 */
	@JsProperty("fault1")
	String getFault1();
	
	@JsProperty("fault1")
	void setFault1(String fault1);
	
	@JsProperty("fault2")
	String getFault2();
	
	@JsProperty("fault2")
	void setFault2(String fault2); 
}
