/*
 * JavaScript-facing contract for a tournament participant. Each getter and setter pair shares one
 * @JsProperty name, so JavaScript sees a single property such as seed_number.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IAbstractTournamentParticipant extends IWriteModel {

	@JsProperty("_id")
	String get_id();

	@JsProperty("_id")
	void set_id(String _id);

	@JsProperty("status")
	String getStatus();

	@JsProperty("status")
	void setStatus(String status);

	@JsProperty("selected_phase_ids")
	String[] getSelectedPhaseIds();

	@JsProperty("selected_phase_ids")
	void setSelectedPhaseIds(String[] phase_ids);

	@JsProperty("seed_number")
	int getSeedNumber();

	@JsProperty("seed_number")
	void setSeedNumber(int value);
}
