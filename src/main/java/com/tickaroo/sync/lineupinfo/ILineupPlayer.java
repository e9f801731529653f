/*
 * JsInterop contract pairing a player with a game state, bound to the player and since_state
 * JavaScript properties.
 */
package com.tickaroo.sync.lineupinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.IWriteModel;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

@JsType
public interface ILineupPlayer extends IWriteModel {

	/**
	 * Typed as IBasicGameStateInfo, so any of the sport-specific state interfaces can be assigned
	 * here.
	 */
	@JsProperty("since_state")
	IBasicGameStateInfo getSinceState();
	
	@JsProperty("since_state")
	void setSinceState(IBasicGameStateInfo since_state);

	@JsProperty("player")
	IPlayer getPlayer();
	
	@JsProperty("player")
	void setPlayer(IPlayer player);

}
