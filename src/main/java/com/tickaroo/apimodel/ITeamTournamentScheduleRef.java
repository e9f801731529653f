/*
 * Navigable, team-scoped schedule reference that names both a team and a tournament, through the
 * team_id and tournament_id string properties.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITeamTournamentScheduleRef extends
		IScheduleRef, INavigateable, ITeamScope, IModel {
	
	//region getters/setters
	@JsProperty("team_id")
	String getTeamId();
	
	@JsProperty("tournament_id")
	String getTournamentId();
	
	@JsProperty("team_id")
	void setTeamId(String teamId);
	
	@JsProperty("tournament_id")
	void setTournamentId(String tournamentId);
	//endregion
}
