/*
 * JS-facing view of a coin toss giving the winner and what each side selects. All three are
 * free-form Strings, and no fixed set of values is enforced here.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface ICoinToss extends IWriteModel{

	@JsProperty("loser_selects")
	String getLoserSelects();
	
	@JsProperty("loser_selects")
	void setLoserSelects(String loser_selects);

	@JsProperty("winner")
	String getWinner();

	@JsProperty("winner")
	void setWinner(String winner);

	@JsProperty("winner_selects")
	String getWinnerSelects();

	@JsProperty("winner_selects")
	void setWinnerSelects(String winner_selects);
}
