/*
 * Lineup player linking a concrete Player to the BasicGameStateInfo it carries as since_state.
 * Getters expose them as IPlayer and IBasicGameStateInfo through the inherited conversion helpers,
 * and setters convert incoming interfaces back to the concrete field types.
 */
package com.tickaroo.sync.lineupinfo;

import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.Player;
import com.tickaroo.sync.WriteModel;
import com.tickaroo.sync.gamestateinfo.BasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class LineupPlayer extends WriteModel implements ILineupPlayer {
	private Player player;
	/**
	 * Declared as the base class, so it can hold any of the game state subclasses, such as
	 * TennisGameStateInfo.
	 */
	private BasicGameStateInfo since_state;

	@Override
	public IBasicGameStateInfo getSinceState() {
		return convertTypeToInterface(since_state);
	}

	@Override
	public void setSinceState(IBasicGameStateInfo since_state) {
		this.since_state = convertInterfaceToType(since_state);
	}

	@Override
	public IPlayer getPlayer() {
		return convertTypeToInterface(player);
	}

	@Override
	public void setPlayer(IPlayer player) {
		this.player = convertInterfaceToType(player);
	}

	@Override
	public Class tikNativeInterface() {
		return ILineupPlayer.class;
	}

	private String tikCPPType() {
		return "Tik::Model::LineupInfo::LineupPlayer";
	}

}
