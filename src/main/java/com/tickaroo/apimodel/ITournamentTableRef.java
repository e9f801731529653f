/*
 * Points to a tournament table by tournament_id; the team scope inherited from ITeamScope sits
 * alongside this id on the same ref object.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * ITournamentTableRef as regard to the Api.
 */
@JsType
public interface ITournamentTableRef extends IAbstractRef ,ITeamScope, IModel {

	@JsProperty("tournament_id")
	public String getTournamentId();

	@JsProperty("tournament_id")
	public void setTournamentId(String tournament_id);
}
