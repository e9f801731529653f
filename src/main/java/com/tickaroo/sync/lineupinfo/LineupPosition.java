/*
 * Lineup position storing an id string and an array of concrete LineupPlayer entries. The players
 * accessors pass the target array class to the inherited array helpers and cast the result, so
 * callers work with ILineupPlayer while the field keeps LineupPlayer.
 */
package com.tickaroo.sync.lineupinfo;

import com.tickaroo.sync.WriteModel;

public class LineupPosition extends WriteModel implements ILineupPosition {
	private LineupPlayer[] players;
	private String position_id;

	@Override
	public ILineupPlayer[] getPlayers() {
		return (ILineupPlayer[]) convertTypeToInterfaceArray(players, ILineupPlayer[].class);
	}

	@Override
	public void setPlayers(ILineupPlayer[] players) {
		// The cast throws ClassCastException if the helper returns an array whose runtime type is
		// not LineupPlayer[].
		this.players = (LineupPlayer[]) convertInterfaceToTypeArray(players, LineupPlayer[].class);
	}

	@Override
	public String getPositionId() {
		return convertTypeToInterface(position_id);
	}

	@Override
	public void setPositionId(String position_id) {
		this.position_id = convertInterfaceToType(position_id);
	}

	@Override
	public Class tikNativeInterface() {
		return ILineupPosition.class;
	}

	private String tikCPPType() {
		return "Tik::Model::LineupInfo::LineupPosition";
	}

}
