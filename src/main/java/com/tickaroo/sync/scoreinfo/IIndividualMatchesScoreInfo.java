/*
 * Score info for contests made of several individual matches, exposing them to JavaScript as one
 * array named matches.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType 
public interface IIndividualMatchesScoreInfo extends IBasicScoreInfo {
	 @JsProperty("matches")
	 IIndividualMatch[] getMatches();
	 
	 @JsProperty("matches")
	 void setMatches(IIndividualMatch[] matches);
	
}
