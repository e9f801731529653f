/*
 * Full tennis match score info for JavaScript. It covers the coin toss, the sets, code and time
 * violations kept in separate arrays for each side, timeouts, an umpire-reversed flag and per-set
 * score overrides. The nested types form a chain in which each set holds games and each game holds
 * points.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType 
public interface ITennisMatchScoreInfo extends IBasicScoreInfo {
	@JsProperty("coin_toss")
	ICoinToss getCoinToss();
	
	@JsProperty("coin_toss")
	void setCoinToss(ICoinToss coinToss);
	
	@JsProperty("sets")
	ITennisMatchSet[] getSets();
	
	@JsProperty("sets")
	void setSets(ITennisMatchSet[] sets);
	
	/**
	 * Violations are split by side and by kind into four arrays, so each new violation must go
	 * into the array that matches both its side and its kind.
	 */
	@JsProperty("away_code_violations")
	ITennisMatchCodeViolation[] 	getAwayCodeViolations();
	
	@JsProperty("away_code_violations")
	void 	setAwayCodeViolations(ITennisMatchCodeViolation[] awayCodeViolations);
	
	@JsProperty("away_time_violations")
	ITennisMatchTimeViolation[] 	getAwayTimeViolations();
	
	@JsProperty("away_time_violations")
	void 	setAwayTimeViolations(ITennisMatchTimeViolation[] awayTimeViolations);
	
	@JsProperty("home_code_violations")
	ITennisMatchCodeViolation[] 	getHomeCodeViolations();
	
	@JsProperty("home_code_violations")
	void 	setHomeCodeViolations(ITennisMatchCodeViolation[] homeCodeViolations);
	
	@JsProperty("home_time_violations")
	ITennisMatchTimeViolation[]	getHomeTimeViolations();
	
	@JsProperty("home_time_violations")
	void 	setHomeTimeViolations(ITennisMatchTimeViolation[] homeTimeViolations);
	
	@JsProperty("umpire_reversed")
	boolean getUmpireReversed();
	
	@JsProperty("umpire_reversed")
	void setUmpireReversed(boolean umpireReversed); 
	
	/**
	 * Timeouts form one shared array rather than one array per side.
	 */
	@JsProperty("timeouts")
	ITennisMatchTimeout[] 		getTimeouts();
	
	@JsProperty("timeouts")
	void 	setTimeouts(ITennisMatchTimeout[] timeouts);
	
	/**
	 * Overrides are IScore home and away pairs, kept apart from the sets array.
	 */
	@JsProperty("sets_override")
	IScore[] getSetsOverride();
	
	@JsProperty("sets_override")
	void setSetsOverride(IScore[] setsOverride); 
	
}
