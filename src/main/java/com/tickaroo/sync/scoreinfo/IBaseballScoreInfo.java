/*
 * Exposes baseball scores to JavaScript as an array of set scores plus hit and error counts for
 * the away and home sides. Each getter and setter pair shares one @JsProperty name.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IGamestateScore;

@JsType
public interface IBaseballScoreInfo extends
		IBasicScoreInfo {
	 /**
	  * The array is typed by interface, so callers may pass any IGamestateScore implementation;
	  * BaseballScoreInfo stores it as a GamestateScore[] after conversion.
	  */
	 @JsProperty("set_scores")
	 IGamestateScore[] getSetScores();
	 
	 @JsProperty("set_scores")
	 void setSetScores(IGamestateScore[] scores);
	 
	 @JsProperty("away_hits")
	 int getAwayHits();
	 
	 @JsProperty("away_hits")
	 void setAwayHits(int awayHits);
	 
	 @JsProperty("away_errors")
	 int getAwayErrors();
	 
	 @JsProperty("away_errors")
	 void setAwayErrors(int awayErrors);
	 
	 @JsProperty("home_hits")
	 int getHomeHits();
	 
	 @JsProperty("home_hits")
	 void setHomeHits(int homeHits);
	 
	 @JsProperty("home_errors")
	 int getHomeErrors();
	 
	 @JsProperty("home_errors")
	 void setHomeErrors(int homeErrors);
}
