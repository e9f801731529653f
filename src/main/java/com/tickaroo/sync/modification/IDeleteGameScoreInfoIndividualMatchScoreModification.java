/*
 * Exposes a match_local_id string and a state_info object typed as IBasicGameStateInfo to
 * JavaScript; the implementing class stores the state info as the concrete BasicGameStateInfo.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

@JsType
public interface IDeleteGameScoreInfoIndividualMatchScoreModification extends IUserModification
{
	@JsProperty("state_info")
	IBasicGameStateInfo getStateInfo();

	@JsProperty("match_local_id")
	String getMatchLocalId();

	@JsProperty("state_info")
	void setStateInfo(IBasicGameStateInfo value);

	@JsProperty("match_local_id")
	void setMatchLocalId(String value);
}
