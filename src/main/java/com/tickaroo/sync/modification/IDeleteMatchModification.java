/*
 * Exposes one match_local_id property to JavaScript through a getter and setter pair.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IDeleteMatchModification extends IUserModification
{
	@JsProperty("match_local_id")
	String getMatchLocalId();

	@JsProperty("match_local_id")
	void setMatchLocalId(String value);
}
