/*
 * Navigable, team-scoped profile reference that names its team through team_id in addition to the
 * inherited scope_team_id.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITeamSquadRef extends
		IAbstractProfileRef, INavigateable, ITeamScope, IModel {
	
	//region getters/setters
	@JsProperty("team_id")
	String getTeamId();
	
	@JsProperty("team_id")
	void setTeamId(String teamId);
	//endregion
}
