/*
 * Exposes to JavaScript a match_local_id, a remove flag, an int index and an event of type
 * ITennisMatchEvent, each through a getter and setter bound to the same property name.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.scoreinfo.ITennisMatchEvent;

@JsType
public interface ITennisMatchAddMatchEventModification extends IUserModification
{
	@JsProperty("match_local_id")
	String getMatchLocalId();
	
	@JsProperty("remove")
	boolean getRemove();
	
	@JsProperty("index")
	int getIndex();
	
	@JsProperty("event")
	ITennisMatchEvent getEvent();
	
	@JsProperty("match_local_id")
	void setMatchLocalId(String value);
	
	@JsProperty("remove")
	void setRemove(boolean value);
	
	@JsProperty("index")
	void setIndex(int value);
	
	@JsProperty("event")
	void setEvent(ITennisMatchEvent value);
}
