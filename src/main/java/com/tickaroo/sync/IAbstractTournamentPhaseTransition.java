/*
 * Contract for a phase transition that links forward to the next phase by id, exposed to
 * JavaScript as _id and next_phase_id.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IAbstractTournamentPhaseTransition extends IWriteModel {

	@JsProperty("_id")
	String get_id();

	@JsProperty("_id")
	void set_id(String _id);

	@JsProperty("next_phase_id")
	String getNextPhaseId();

	@JsProperty("next_phase_id")
	void setNextPhaseId(String next_phase_id);
}
