/*
 * A pair of home and away int scores exposed to JavaScript; it serves as the tiebreak score in
 * IIndividualMatch and as the set overrides in ITennisMatchScoreInfo.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface IScore extends IWriteModel{

	@JsProperty("away_score")
	int getAwayScore();

	@JsProperty("away_score")
	void setAwayScore(int away_score);
	
	@JsProperty("home_score")
	int getHomeScore();
	
	@JsProperty("home_score")
	void setHomeScore(int home_score); 
}
