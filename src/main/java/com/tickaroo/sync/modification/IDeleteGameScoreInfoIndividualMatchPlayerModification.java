/*
 * Exposes four JavaScript properties, player_index, position_id, match_local_id and is_home, as
 * getter and setter pairs; player_index is an int and is_home a boolean, while the other two are
 * strings.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IDeleteGameScoreInfoIndividualMatchPlayerModification extends IUserModification
{
	@JsProperty("player_index")
	int getPlayerIndex();

	@JsProperty("position_id")
	String getPositionId();

	@JsProperty("match_local_id")
	String getMatchLocalId();

	@JsProperty("is_home")
	boolean getIsHome();

	@JsProperty("player_index")
	void setPlayerIndex(int value);

	@JsProperty("position_id")
	void setPositionId(String value);

	@JsProperty("match_local_id")
	void setMatchLocalId(String value);

	@JsProperty("is_home")
	void setIsHome(boolean value);
}
