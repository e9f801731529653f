/*
 * One starter in a ranked contest, exposed to JavaScript. It holds the participant, arrays of its
 * regular and tiebreak scores, and an id.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IAbstractTournamentParticipant;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface IRankedStarter extends IWriteModel {

	@JsProperty("participant")
	IAbstractTournamentParticipant getParticipant();
	
	@JsProperty("participant")
	void setParticipant(IAbstractTournamentParticipant participant);
	
	@JsProperty("scores")
	ISingleScore[] getScores();
	
	@JsProperty("scores")
	void setScores(ISingleScore[] scores);
	
	@JsProperty("tiebreak_scores")
	ISingleScore[] getTiebreakScores();
	
	@JsProperty("tiebreak_scores")
	void setTiebreakScores(ISingleScore[] tiebreakScores);
	
	/**
	 * The property is literally named _id in JS, and the accessor names keep the underscore to
	 * match it.
	 */
	@JsProperty("_id")
	String get_id();
	
	@JsProperty("_id")
	void set_id(String _id);
	
}
