package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * ITournamentGamedayRef as regard to the Api.
 * Provides a reference to the tournamentgameday-Configuration
 */
@JsType
public interface ITournamentGamedayRef extends IAbstractRef , IModel {

	/**
	 * date is passed as a String; the format is whatever the API sends.
	 */
	@JsProperty("date")
	public String getDate();

	@JsProperty("date")
	public void setDate(String date);
	
	/**
	 * tournament_id picks which tournament the gameday belongs to.
	 */
	@JsProperty("tournament_id")
	public String getTournamentId();

	@JsProperty("tournament_id")
	public void setTournamentId(String tournament_id);

}
