/*
 * Describes one match within a multi-match score info, exposed to JavaScript. It carries a local
 * id, home and away lineups, the match's own state info, an array of scores and a separate
 * tiebreak score.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IGamestateScore;
import com.tickaroo.sync.IWriteModel;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.lineupinfo.ILineupPosition;

@JsType
public interface IIndividualMatch extends IWriteModel {

	/**
	 * local_id is a String supplied by the caller, and nothing here enforces that it is unique.
	 */
	@JsProperty("local_id")
	String getLocalId();

	@JsProperty("local_id")
	void setLocalId(String local_id);

	@JsProperty("home_lineup")
	ILineupPosition[] getHomeLineup();
	
	@JsProperty("home_lineup")
	void setHomeLineup(ILineupPosition[] homeLineup);
	
	@JsProperty("away_lineup")
	ILineupPosition[] getAwayLineup();
	
	@JsProperty("away_lineup")
	void setAwayLineup(ILineupPosition[] awayLineup);
	
	@JsProperty("state_info")
	IBasicGameStateInfo getStateInfo(); 
	
	@JsProperty("state_info")
	void setStateInfo(IBasicGameStateInfo stateinfo);
	
	@JsProperty("scores")
	IGamestateScore[] getScores();
	
	@JsProperty("scores")
	void setScores(IGamestateScore[] scores);
	
	/**
	 * Unlike scores, the tiebreak is a single IScore that holds both sides' values rather than an
	 * array.
	 */
	@JsProperty("tiebreak_score")
	IScore getTiebreakScore();
	
	@JsProperty("tiebreak_score")
	void setTiebreakScore(IScore score); 

}
