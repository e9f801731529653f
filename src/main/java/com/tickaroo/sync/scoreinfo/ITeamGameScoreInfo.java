/*
 * Score info for team games, reduced to one home and one away int score exposed under snake_case
 * JS names.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITeamGameScoreInfo extends IBasicScoreInfo{
	 @JsProperty("away_score")
	 int getAwayScore();
	 
	 @JsProperty("away_score")
	 void setAwayScore(int awayScore);
	 
	 @JsProperty("home_score")
	 int getHomeScore();
	 
	 @JsProperty("home_score")
	 void setHomeScore(int homeScore);
	 
}
