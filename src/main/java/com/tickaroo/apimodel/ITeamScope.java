/*
 * Serializable mix-in that scopes a model to one team through the string property scope_team_id,
 * which several team reference types here inherit.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;

@JsType
public interface ITeamScope extends Serializable, IModel {
	
	//region getters/setters
	@JsProperty("scope_team_id")
	String getScopeTeamId();
	
	@JsProperty("scope_team_id")
	void setScopeTeamId(String scopeTeamId);
	//endregion
}
