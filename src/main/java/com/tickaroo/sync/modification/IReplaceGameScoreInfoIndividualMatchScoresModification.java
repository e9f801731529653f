/*
 * Exposes a match_local_id, a scores array of IGamestateScore and a separate tiebreak_score of
 * IScore to JavaScript, so the tiebreak is carried apart from the entries in the scores array.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IGamestateScore;
import com.tickaroo.sync.scoreinfo.IScore;

@JsType
public interface IReplaceGameScoreInfoIndividualMatchScoresModification extends IUserModification
{
	@JsProperty("match_local_id")
	String getMatchLocalId();

	@JsProperty("scores")
	IGamestateScore[] getScores();

	@JsProperty("tiebreak_score")
	IScore getTiebreakScore();

	@JsProperty("match_local_id")
	void setMatchLocalId(String value);

	@JsProperty("scores")
	void setScores(IGamestateScore[] value);

	@JsProperty("tiebreak_score")
	void setTiebreakScore(IScore value);
}
