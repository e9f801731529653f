/*
 * Exposes a single match_local_id property to JavaScript, read and written through the getter and
 * setter below.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IDeleteGameScoreInfoIndividualMatchModification extends IUserModification
{
	@JsProperty("match_local_id")
	String getMatchLocalId();

	@JsProperty("match_local_id")
	void setMatchLocalId(String value);
}
