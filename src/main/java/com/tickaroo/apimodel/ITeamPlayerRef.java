/*
 * Player reference scoped to a team, adding a team_id of its own alongside the inherited
 * scope_team_id.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITeamPlayerRef extends IPlayerRef, ITeamScope, IModel {
	
	//region getters/setters
	@JsProperty("team_id")
	String getTeamId();
	
	@JsProperty("team_id")
	void setTeamId(String teamId);
	//endregion
}
