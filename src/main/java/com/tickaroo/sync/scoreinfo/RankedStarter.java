/*
 * One starter in a ranked result: an id, the participant it refers to, and two lists of single
 * scores, one for regular scores and one for tiebreaks. The accessors come in pairs. Each setter
 * converts the interface value or array to the concrete field type, and each getter converts it
 * back, so callers never handle SingleScore or AbstractTournamentParticipant directly.
 */
package com.tickaroo.sync.scoreinfo;

import com.tickaroo.sync.AbstractTournamentParticipant;
import com.tickaroo.sync.IAbstractTournamentParticipant;
import com.tickaroo.sync.WriteModel;

public class RankedStarter extends WriteModel implements IRankedStarter{

	/**
	 * Tiebreak values are held in their own array, apart from the regular scores.
	 */
	private SingleScore[]  tiebreak_scores;
	private SingleScore[]  scores;
	private String         _id;
	private AbstractTournamentParticipant participant;


	public RankedStarter(){
		super();
	}

	// IRankedStarter methods
	public ISingleScore[] getTiebreakScores(){
		return (ISingleScore[])this.convertTypeToInterfaceArray(tiebreak_scores,ISingleScore[].class);
	}
	public void setTiebreakScores(ISingleScore[] tiebreak_scores){
		this.tiebreak_scores = (SingleScore[])this.convertInterfaceToTypeArray(tiebreak_scores,SingleScore[].class);
	}
	public ISingleScore[] getScores(){
		return (ISingleScore[])this.convertTypeToInterfaceArray(scores,ISingleScore[].class);
	}
	public void setScores(ISingleScore[] scores){
		this.scores = (SingleScore[])this.convertInterfaceToTypeArray(scores,SingleScore[].class);
	}
	/**
	 * The accessor names follow the field name _id as written.
	 */
	public String get_id(){
		return this.convertTypeToInterface(_id);
	}
	public void set_id(String _id){
		this._id = this.convertInterfaceToType(_id);
	}
	public IAbstractTournamentParticipant getParticipant(){
		return (IAbstractTournamentParticipant)this.convertTypeToInterface(participant);
	}
	public void setParticipant(IAbstractTournamentParticipant participant){
		// The cast throws ClassCastException unless the converted value is an
		// AbstractTournamentParticipant or null.
		this.participant = (AbstractTournamentParticipant)this.convertInterfaceToType(participant);
	}
	
	public Class tikNativeInterface(){
		return IRankedStarter.class;
	}

	private String tikCPPType(){
		return "Tik::Model::ScoreInfo::RankedStarter";
	}
}
