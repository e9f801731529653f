/*
 * Deep-linkable profile reference that identifies a team by the string stored under team_id.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITeamRef extends
		IAbstractProfileRef, IProfileRefProperties, IDeepLinkable, IModel {
	
	//region getters/setters
	@JsProperty("team_id")
	String getTeamId();
	
	@JsProperty("team_id")
	void setTeamId(String teamId);
	//endregion
}
