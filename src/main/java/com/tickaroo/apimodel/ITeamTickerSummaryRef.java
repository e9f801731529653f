/*
 * Team-scoped reference sharing the ticker_summary_id key with the edit reference above, but
 * extending the plain reference base instead of the edit one.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITeamTickerSummaryRef extends
		IAbstractRef, ITeamScope, IModel {
	
	//region getters/setters
	@JsProperty("ticker_summary_id")
	String getTickerSummaryId();
	
	@JsProperty("ticker_summary_id")
	void setTickerSummaryId(String tickerSummaryId);
	//endregion
}
