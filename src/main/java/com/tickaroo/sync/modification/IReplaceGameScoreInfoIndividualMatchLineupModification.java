/*
 * Exposes a match_local_id, an is_home flag and a lineup array of ILineupPosition to JavaScript;
 * the lineup is set as a whole array, with no setter for a single entry.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.lineupinfo.ILineupPosition;

@JsType
public interface IReplaceGameScoreInfoIndividualMatchLineupModification extends IUserModification
{
	@JsProperty("match_local_id")
	String getMatchLocalId();

	@JsProperty("is_home")
	boolean getIsHome();

	@JsProperty("lineup")
	ILineupPosition[] getLineup();

	@JsProperty("match_local_id")
	void setMatchLocalId(String value);

	@JsProperty("is_home")
	void setIsHome(boolean value);

	@JsProperty("lineup")
	void setLineup(ILineupPosition[] value);
}
