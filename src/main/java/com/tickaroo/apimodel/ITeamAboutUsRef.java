/*
 * Team-scoped profile reference that adds its own team_id next to the scope_team_id inherited from
 * the team scope.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITeamAboutUsRef extends IAbstractProfileRef, ITeamScope, IModel {
	
	//region getters/setters
	@JsProperty("team_id")
	String getTeamId();
	
	@JsProperty("team_id")
	void setTeamId(String teamId);
	//endregion
}
