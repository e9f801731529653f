/*
 * Team-scoped profile reference that carries a team_id and a ticker_id, both as strings, next to
 * the inherited scope_team_id.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITeamTickerLineupRef extends
		IAbstractProfileRef, ITeamScope, IModel {
	
	//region getters/setters
	@JsProperty("team_id")
	String getTeamId();
	
	@JsProperty("ticker_id")
	String getTickerId();
	
	@JsProperty("team_id")
	void setTeamId(String teamId);
	
	@JsProperty("ticker_id")
	void setTickerId(String tickerId);
	//endregion
}
