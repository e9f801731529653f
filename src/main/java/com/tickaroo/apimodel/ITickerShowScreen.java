/*
 * Extends IScreen with the fields a ticker show screen carries: a sportstype string, an int
 * version and a scoreboard. The scoreboard is typed as the abstract IAbstractScoreboard, so any
 * subtype can be stored there. ITickerVideoShowScreen builds on this interface.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Represents the Screen-Interface for Ticker with show view type
 */
@JsType
public interface ITickerShowScreen extends IScreen, IModel {

	@JsProperty("sportstype")
	public String getSportstype();

	@JsProperty("sportstype")
	public void setSportstype(String sportstype);

	@JsProperty("scoreboard")
	public IAbstractScoreboard getScoreboard();

	@JsProperty("scoreboard")
	public void setScoreboard(IAbstractScoreboard scoreboard);
	
	@JsProperty("version")
	public int getVersion();

	@JsProperty("version")
	public void setVersion(int version);
}
