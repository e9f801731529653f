package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Ticker Results match property of the Ticker endpoint return type
 */
@JsType
public interface ITickerResultsMatch  extends IApiObject, IModel {

	/**
	 * Each match exposes only a scoreboard, typed as IMultiScoreboard like the top-level one in
	 * ITickerResults.
	 */
	@JsProperty("scoreboard")
	public IMultiScoreboard getScoreboard();

	@JsProperty("scoreboard")
	public void setScoreboard(IMultiScoreboard scoreboard);
}
