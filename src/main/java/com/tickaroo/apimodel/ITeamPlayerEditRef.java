/*
 * Team-scoped edit reference naming the player to edit by the string stored under player_id.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITeamPlayerEditRef extends IAbstractEditRef, ITeamScope, IModel {
	
	//region getters/setters
	@JsProperty("player_id")
	String getPlayerId();
	
	@JsProperty("player_id")
	void setPlayerId(String playerId);
	//endregion
}
