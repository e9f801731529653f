/*
 * JsInterop contract for lineup info, binding the officials array to a JavaScript property; it
 * extends IBasicModel, and ITeamGameLineupInfo builds on it.
 */
package com.tickaroo.sync.lineupinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IBasicModel;

@JsType
public interface IBasicLineupInfo extends IBasicModel {

	@JsProperty("officials")
	IOfficialsPositionInfo[] getOfficials();

	@JsProperty("officials")
	void setOfficials(IOfficialsPositionInfo[] officials);

}
