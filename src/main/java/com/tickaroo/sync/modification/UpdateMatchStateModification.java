/*
 * Holds a game state info object and a match local id string. Values go in and out through the
 * inherited conversion helpers, with the state stored as the concrete BasicGameStateInfo behind
 * the IBasicGameStateInfo interface.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.gamestateinfo.BasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class UpdateMatchStateModification extends UserModification implements IUpdateMatchStateModification {

	private BasicGameStateInfo game_state_info;
	private String match_local_id;
	
	public UpdateMatchStateModification() {
		super();
	}
	
	
	
	@Override
	public IBasicGameStateInfo getGameStateInfo() {
		// A ClassCastException is thrown here if the converted value does not implement
		// IBasicGameStateInfo.
		return (IBasicGameStateInfo)convertTypeToInterface(game_state_info);
	}

	@Override
	public void setGameStateInfo(IBasicGameStateInfo gameStateInfo) {
		// Any converted value other than a BasicGameStateInfo makes this cast throw
		// ClassCastException.
		this.game_state_info = (BasicGameStateInfo)convertInterfaceToType(gameStateInfo);
	}

	@Override
	public String getMatchLocalId() {
		return convertTypeToInterface(match_local_id);
	}

	@Override
	public void setMatchLocalId(String matchId) {
		this.match_local_id = convertInterfaceToType(matchId);		
	}

	@Override
	public Class tikNativeInterface() {
		// Replaces the IUserModification class that the superclass returns.
		return IUpdateMatchStateModification.class;
	}
	
	private String tikCPPType() {
		return "Tik::Model::Modification::UpdateMatchStateModification";
	}

}
