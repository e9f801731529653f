/*
 * Score info for set-based sports that exposes only a set_scores array, the same JS name that
 * IBaseballScoreInfo uses.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IGamestateScore;

@JsType
public interface ISetBasedScoreInfo extends IBasicScoreInfo {
	 @JsProperty("set_scores")
	 IGamestateScore[] getSetScores();
	 
	 @JsProperty("set_scores")
	 void setSetScores(IGamestateScore[] setScores);
}
