/*
 * Team-game lineup that adds home and away position arrays to the officials array inherited from
 * BasicLineupInfo. Both arrays are held as concrete PositionInfo and converted to and from
 * IPositionInfo by the inherited array helpers, with the target array class passed in and the
 * result cast.
 */
package com.tickaroo.sync.lineupinfo;

import com.tickaroo.sync.lineupinfo.teamgame.IPositionInfo;
import com.tickaroo.sync.lineupinfo.teamgame.PositionInfo;

public class TeamGameLineupInfo extends BasicLineupInfo implements ITeamGameLineupInfo {
	/**
	 * The two sides are separate fields: setting one leaves the other untouched, and each stays
	 * null until its own setter runs.
	 */
	private PositionInfo[] home_team_positions;
	private PositionInfo[] away_team_positions;

	@Override
	public IPositionInfo[] getHomeTeamPositions() {
		return (IPositionInfo[]) convertTypeToInterfaceArray(home_team_positions, IPositionInfo[].class);
	}

	@Override
	public void setHomeTeamPositions(IPositionInfo[] home_team_positions) {
		this.home_team_positions = (PositionInfo[]) convertInterfaceToTypeArray(home_team_positions,
				PositionInfo[].class);
	}

	@Override
	public IPositionInfo[] getAwayTeamPositions() {
		return (IPositionInfo[]) convertTypeToInterfaceArray(away_team_positions, IPositionInfo[].class);
	}

	@Override
	public void setAwayTeamPositions(IPositionInfo[] away_team_positions) {
		this.away_team_positions = (PositionInfo[]) convertInterfaceToTypeArray(away_team_positions,
				PositionInfo[].class);
	}

	/**
	 * Overrides the BasicLineupInfo result so the reported interface includes the home and away
	 * positions.
	 */
	@Override
	public Class tikNativeInterface() {
		return ITeamGameLineupInfo.class;
	}

	private String tikCPPType() {
		return "Tik::Model::LineupInfo::TeamGameLineupInfo";
	}

}
