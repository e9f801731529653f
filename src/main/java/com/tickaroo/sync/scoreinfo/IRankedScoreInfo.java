/*
 * Score info for ranked contests, exposing the per-game state infos and the participant list as JS
 * arrays.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IAbstractTournamentParticipant;
import com.tickaroo.sync.gamestateinfo.IRankedGameStateInfo;

@JsType
public interface IRankedScoreInfo extends IBasicScoreInfo {

	/**
	 * The JS name here is camelCase gameStates, unlike the snake_case names used elsewhere, so JS
	 * callers must use exactly that spelling.
	 */
	@JsProperty("gameStates")
	IRankedGameStateInfo[] getGameStates();
	
	@JsProperty("gameStates")
	void setGameStates(IRankedGameStateInfo[] gamestates);
	
	@JsProperty("participants")
	IAbstractTournamentParticipant[] getParticipants();
	
	@JsProperty("participants")
	void setParticipants(IAbstractTournamentParticipant[] participants);
	
}
