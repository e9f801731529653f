/*
 * Navigable tournament table reference extended with a team_id string, read and written through
 * one JavaScript property.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITeamTournamentTableRef extends
		ITournamentTableRef, INavigateable, IModel {
	
	//region getters/setters
	@JsProperty("team_id")
	String getTeamId();
	
	@JsProperty("team_id")
	void setTeamId(String teamId);
	//endregion
}
