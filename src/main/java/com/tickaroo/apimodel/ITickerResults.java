/*
 * Models the result object of the ticker endpoint: an array of per-match entries, each with its
 * own IMultiScoreboard, plus an overall scoreboard, all bound to JavaScript keys through
 * @JsProperty.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Ticker Results return type for the ticker endpoint
 */
@JsType
public  interface ITickerResults extends IApiObject, IModel {

	@JsProperty("matches")
	public ITickerResultsMatch[] getMatches();

	@JsProperty("matches")
	public void setMatches(ITickerResultsMatch matches[]);

	@JsProperty("scoreboard")
	public IMultiScoreboard getScoreboard();

	@JsProperty("scoreboard")
	public void setScoreboard(IMultiScoreboard scoreboard);
}
