/*
 * JsInterop contract for team-game lineups, adding separate home and away arrays of IPositionInfo
 * to the officials inherited from IBasicLineupInfo. Each array is bound to its own snake_case
 * JavaScript property.
 */
package com.tickaroo.sync.lineupinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.lineupinfo.teamgame.IPositionInfo;

@JsType
public interface ITeamGameLineupInfo extends IBasicLineupInfo {

	@JsProperty("home_team_positions")
	IPositionInfo[] getHomeTeamPositions();

	@JsProperty("home_team_positions")
	void setHomeTeamPositions(IPositionInfo[] home_team_positions);

	@JsProperty("away_team_positions")
	IPositionInfo[] getAwayTeamPositions();

	@JsProperty("away_team_positions")
	void setAwayTeamPositions(IPositionInfo[] away_team_positions);

}
