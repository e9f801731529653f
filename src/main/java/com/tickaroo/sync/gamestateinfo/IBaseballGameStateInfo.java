/*
 * JsInterop view of the baseball state: each getter and setter pair is bound to one JavaScript
 * property, bases, home_at_bat or outs, on top of the basic state properties.
 */
package com.tickaroo.sync.gamestateinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IBaseballGameStateInfo extends IBasicGameStateInfo {

	@JsProperty("bases")
	int getBases();
	
	@JsProperty("bases")
	void setBases(int bases);

	@JsProperty("home_at_bat")
	boolean getHomeAtBat();
	
	@JsProperty("home_at_bat")
	void setHomeAtBat(boolean home_at_bat);

	@JsProperty("outs")
	int getOuts();
	
	@JsProperty("outs")
	void setOuts(int outs);
}
