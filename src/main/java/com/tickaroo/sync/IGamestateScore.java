/*
 * Extends IScore with a ruling string and a ruling comment, an optional tiebreak score and the
 * IBasicGameStateInfo attached to this score.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.scoreinfo.IScore;

@JsType
public interface IGamestateScore extends IScore {

	@JsProperty("ruling")
    public String getRuling();

	@JsProperty("ruling")
    public void setRuling(String ruling);

	@JsProperty("ruling_comment")
    public String getRulingComment();

	@JsProperty("ruling_comment")
    public void setRulingComment(String rulingComment);

	/**
	 * tiebreak_score is typed as a plain IScore, so it cannot itself carry a ruling or state info.
	 */
	@JsProperty("tiebreak_score")
    public IScore getTiebreakScore();

	@JsProperty("tiebreak_score")
    public void setTiebreakScore(IScore tiebreakScore);

	@JsProperty("state_info")
    public IBasicGameStateInfo getStateInfo();

	@JsProperty("state_info")
    public void setStateInfo(IBasicGameStateInfo stateInfo);

}
