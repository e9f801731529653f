/*
 * One tennis set exposed to JavaScript. For each side it records which player index serves first
 * and which receives first, with a flag for whether the first server was selected. It also holds
 * the set's games and its start and end values as ints.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType 
public interface ITennisMatchSet extends IWriteModel {

	@JsProperty("away_first_serve_player_index")
	int getAwayFirstServePlayerIndex();
	
	@JsProperty("away_first_serve_player_index")
	void setAwayFirstServePlayerIndex(int awayFirstServePlayerIndex);
	
	@JsProperty("away_first_receive_player_index")
	int getAwayFirstReceivePlayerIndex();
	
	@JsProperty("away_first_receive_player_index")
	void setAwayFirstReceivePlayerIndex(int awayFirstReceivePlayerIndex);
	
	/**
	 * The selected flags are kept apart from the index fields, so an index value alone cannot show
	 * whether a first server was chosen.
	 */
	@JsProperty("away_first_serve_player_index_selected")
	boolean getAwayFirstServePlayerIndexSelected();
	
	@JsProperty("away_first_serve_player_index_selected")
	void setAwayFirstServePlayerIndexSelected(boolean awayFirstServePlayerIndexSelected);
	
	@JsProperty("home_first_serve_player_index")
	int getHomeFirstServePlayerIndex();
	
	@JsProperty("home_first_serve_player_index")
	void setHomeFirstServePlayerIndex(int homeFirstServePlayerIndex);
	
	@JsProperty("home_first_receive_player_index")
	int getHomeFirstReceivePlayerIndex();
	
	@JsProperty("home_first_receive_player_index")
	void setHomeFirstReceivePlayerIndex(int homeFirstReceivePlayerIndex);
	
	@JsProperty("home_first_serve_player_index_selected")
	boolean getHomeFirstServePlayerIndexSelected();
	
	@JsProperty("home_first_serve_player_index_selected")
	void setHomeFirstServePlayerIndexSelected(boolean homeFirstServePlayerIndexSelected);
	
	/**
	 * The games of this set, each of which holds its own points.
	 */
	@JsProperty("games")
	ITennisMatchGame[] getGames();
	
	@JsProperty("games")
	void setGames(ITennisMatchGame[] games);
	
	/**
	 * starts_at and ends_at use the same names and int types as in ITennisMatchGame and
	 * ITennisMatchTimeout.
	 */
	@JsProperty("starts_at")
	int getStartsAt();
	
	@JsProperty("starts_at")
	void setStartsAt(int startsAt);
	
	@JsProperty("ends_at")
	int getEndsAt();
	
	@JsProperty("ends_at")
	void setEndsAt(int endsAt);
	
}
