/*
 * JavaScript-facing contract for a tournament phase: an id, a name, the previous phase referenced
 * by id, a leg count, and arrays of participants and transitions. Paired accessors share a
 * @JsProperty name, so JavaScript reads and writes each one as a single property.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IAbstractTournamentPhase extends IWriteModel {

	@JsProperty("_id")
	String get_id();

	@JsProperty("_id")
	void set_id(String _id);

	@JsProperty("name")
	String getName();

	@JsProperty("name")
	void setName(String name);

	@JsProperty("previous_phase_id")
	String getPreviousPhaseId();

	@JsProperty("previous_phase_id")
	void setPreviousPhaseId(String phase_id);

	@JsProperty("legs")
	int getLegs();

	@JsProperty("legs")
	void setLegs(int value);

	@JsProperty("participants")
	IAbstractTournamentParticipant[] getParticipants();

	@JsProperty("participants")
	void setParticipants(IAbstractTournamentParticipant[] participants);

	@JsProperty("transitions")
	IAbstractTournamentPhaseTransition[] getTransitions();

	@JsProperty("transitions")
	void setTransitions(IAbstractTournamentPhaseTransition[] transitions);

}
