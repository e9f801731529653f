/*
 * JsInterop contract for tennis state: timer start, winner, game-over reason, serving side and
 * serving player index, each bound to a snake_case JavaScript property.
 */
package com.tickaroo.sync.gamestateinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITennisGameStateInfo extends IBasicGameStateInfo {

	@JsProperty("timer_starts_at")
	int getTimerStartsAt();
	
	@JsProperty("timer_starts_at")
	void setTimerStartsAt(int timer_starts_at);

	/**
	 * winner and game_over_reason are typed as String, so unlike the int and boolean properties
	 * they admit null.
	 */
	@JsProperty("winner")
	String getWinner();
	
	@JsProperty("winner")
	void setWinner(String winner);

	@JsProperty("game_over_reason")
	String getGameOverReason();
	
	@JsProperty("game_over_reason")
	void setGameOverReason(String game_over_reason);

	@JsProperty("home_serve")
	boolean getHomeServe();
	
	@JsProperty("home_serve")
	void setHomeServe(boolean home_serve);

	@JsProperty("serve_player_index")
	int getServePlayerIndex();
	
	@JsProperty("serve_player_index")
	void setServePlayerIndex(int serve_player_index);

}
