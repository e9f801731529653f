/*
 * Base record for something that happened in a tennis match. It is located by set, game and point
 * indices and also carries a player index, a reason and an opponent. TennisMatchCodeViolation
 * extends it, so changes to these fields reach that class too. All values pass through the
 * inherited conversion helpers, and ints are cast back after conversion. Nothing here checks that
 * the indices are in range.
 */
package com.tickaroo.sync.scoreinfo;

import com.tickaroo.sync.WriteModel;

public class TennisMatchEvent extends WriteModel implements ITennisMatchEvent{

	/**
	 * The index fields are plain ints that default to 0, so an index that was never set looks the
	 * same as an explicit 0.
	 */
	private int game_index;
	private int set_index;
	private int player_index;
	private String reason;
	private int point_index;
	private String opponent;


	public TennisMatchEvent(){
		super();
	}

	// ITennisMatchEvent methods
	public String getReason(){
		return this.convertTypeToInterface(reason);
	}
	public void setReason(String reason){
		this.reason = this.convertInterfaceToType(reason);
	}
	public int getPointIndex(){
		return (int)this.convertTypeToInterface(point_index);
	}
	public void setPointIndex(int point_index){
		this.point_index = (int)this.convertInterfaceToType(point_index);
	}
	public int getGameIndex(){
		return (int)this.convertTypeToInterface(game_index);
	}
	public void setGameIndex(int game_index){
		this.game_index = (int)this.convertInterfaceToType(game_index);
	}
	public int getSetIndex(){
		return (int)this.convertTypeToInterface(set_index);
	}
	public void setSetIndex(int set_index){
		this.set_index = (int)this.convertInterfaceToType(set_index);
	}
	public String getOpponent(){
		return this.convertTypeToInterface(opponent);
	}
	public void setOpponent(String opponent){
		this.opponent = this.convertInterfaceToType(opponent);
	}
	public int getPlayerIndex(){
		return (int)this.convertTypeToInterface(player_index);
	}
	public void setPlayerIndex(int player_index){
		this.player_index = (int)this.convertInterfaceToType(player_index);
	}
	
	public Class tikNativeInterface(){
		return ITennisMatchEvent.class;
	}

	private String tikCPPType(){
		return "Tik::Model::ScoreInfo::TennisMatchEvent";
	}
}
