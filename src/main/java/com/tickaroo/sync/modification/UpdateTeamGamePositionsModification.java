/*
 * Holds a home or away flag and an array of team game positions. Both pass through the inherited
 * conversion helpers, with the positions stored as concrete PositionInfo objects.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.lineupinfo.teamgame.IPositionInfo;
import com.tickaroo.sync.lineupinfo.teamgame.PositionInfo;

public class UpdateTeamGamePositionsModification extends UserModification implements IUpdateTeamGamePositionsModification {

	/**
	 * This is a primitive boolean, so it reads as false until setIsHome is called.
	 */
	private boolean is_home;
	private PositionInfo[] positions;


	@Override
	public IPositionInfo[] getPositions() {
		// The cast requires the helper to return an array whose runtime type is IPositionInfo[] or
		// a subtype of it.
		return (IPositionInfo[]) convertTypeToInterfaceArray(positions, IPositionInfo[].class);
	}

	@Override
	public void setPositions(IPositionInfo[] positions) {
		this.positions = (PositionInfo[]) convertInterfaceToTypeArray(positions, PositionInfo[].class);
	}

	@Override
	public boolean getIsHome() {
		return convertTypeToInterface(is_home);
	}

	@Override
	public void setIsHome(boolean isHome) {
		this.is_home = convertInterfaceToType(isHome);
	}

	@Override
	public Class tikNativeInterface() {
		// Replaces the IUserModification class returned by the superclass.
		return IUpdateTeamGamePositionsModification.class;
	}
	
	private String tikCPPType() {
		return "Tik::Model::Modification::UpdateTeamGamePositionsModification";
	}

}
