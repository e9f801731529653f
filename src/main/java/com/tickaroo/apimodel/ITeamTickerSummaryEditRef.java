/*
 * Team-scoped edit reference that identifies its target by the string stored under
 * ticker_summary_id, the same key the plain reference below uses.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITeamTickerSummaryEditRef extends
		IAbstractEditRef, ITeamScope, IModel {
	//region getters/setters
	@JsProperty("ticker_summary_id")
	String getTickerSummaryId();
	
	@JsProperty("ticker_summary_id")
	void setTickerSummaryId(String tickerSummaryId);
	//endregion
}
