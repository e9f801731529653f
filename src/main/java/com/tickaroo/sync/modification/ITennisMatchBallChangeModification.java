/*
 * Exposes to JavaScript a match_local_id, set_index and game_index as ints, and two booleans,
 * balls_changed and balls_warned, as getter and setter pairs bound to the same snake_case property
 * names.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITennisMatchBallChangeModification extends IUserModification
{
	@JsProperty("game_index")
	int getGameIndex();

	@JsProperty("set_index")
	int getSetIndex();

	@JsProperty("match_local_id")
	String getMatchLocalId();

	/**
	 * balls_changed and balls_warned are separate flags, so both can be true at once.
	 */
	@JsProperty("balls_changed")
	boolean getBallsChanged();

	@JsProperty("balls_warned")
	boolean getBallsWarned();

	@JsProperty("game_index")
	void setGameIndex(int value);

	@JsProperty("set_index")
	void setSetIndex(int value);

	@JsProperty("match_local_id")
	void setMatchLocalId(String value);

	@JsProperty("balls_changed")
	void setBallsChanged(boolean value);

	@JsProperty("balls_warned")
	void setBallsWarned(boolean value);
}
