/*
 * Exposes to JavaScript a match_local_id and an is_reversed flag, each as a single property backed
 * by its getter and setter pair.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IChangeMatchUmpirePositionModification extends IUserModification
{
	@JsProperty("is_reversed")
	boolean getIsReversed();
	
	@JsProperty("match_local_id")
	String getMatchLocalId();
	
	@JsProperty("is_reversed")
	void setIsReversed(boolean value);
	
	@JsProperty("match_local_id")
	void setMatchLocalId(String value);
}
