/*
 * JsInterop contract for ranked game states, exposing starters, score calculation, name and score
 * type as snake_case JavaScript properties.
 */
package com.tickaroo.sync.gamestateinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.scoreinfo.IRankedStarter;

@JsType
public interface IRankedGameStateInfo extends IBasicGameStateInfo {

	/**
	 * Typed as an array of IRankedStarter interfaces; RankedGameStateInfo converts to and from its
	 * concrete element type.
	 */
	@JsProperty("starters")
	IRankedStarter[] getStarters();
	
	@JsProperty("starters")
	void setStarters(IRankedStarter[] starters);

	@JsProperty("score_calculation")
	int getScoreCalculation();
	
	@JsProperty("score_calculation")
	void setScoreCalculation(int score_calculation);

	@JsProperty("name")
	String getName();
	
	@JsProperty("name")
	void setName(String name);

	@JsProperty("score_type")
	int getScoreType();
	
	@JsProperty("score_type")
	void setScoreType(int score_type);

}
