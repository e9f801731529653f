/*
 * Common base for tennis match events. It locates each event by set, game and point index, adds
 * the player index, and carries reason and opponent Strings.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface ITennisMatchEvent extends IWriteModel {

	/**
	 * The indices are plain ints, and nothing here fixes their range or whether they count from
	 * zero or one.
	 */
	@JsProperty("set_index")
	int getSetIndex();
	
	@JsProperty("set_index")
	void setSetIndex(int setIndex);
	
	@JsProperty("game_index")
	int getGameIndex();
	
	@JsProperty("game_index")
	void setGameIndex(int gameIndex);
	
	@JsProperty("point_index")
	int getPointIndex();
	
	@JsProperty("point_index")
	void setPointIndex(int pointIndex);
	
	@JsProperty("player_index")
	int getPlayerIndex();
	
	@JsProperty("player_index")
	void setPlayerIndex(int playerIndex);
	
	@JsProperty("reason")
	String getReason();
	
	@JsProperty("reason")
	void setReason(String reason);
	
	@JsProperty("opponent")
	String getOpponent();
	
	@JsProperty("opponent")
	void setOpponent(String opponent);
	
}
