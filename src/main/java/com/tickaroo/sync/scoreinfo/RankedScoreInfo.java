/*
 * Score info for ranked competitions that holds ranked game state infos and the tournament
 * participants alongside the BasicScoreInfo data. Both arrays are stored as concrete types and
 * exposed only as interface arrays. Setters convert with convertInterfaceToTypeArray and getters
 * with convertTypeToInterfaceArray, and each call is given the target array class.
 */
package com.tickaroo.sync.scoreinfo;

import com.tickaroo.sync.AbstractTournamentParticipant;
import com.tickaroo.sync.IAbstractTournamentParticipant;
import com.tickaroo.sync.gamestateinfo.IRankedGameStateInfo;
import com.tickaroo.sync.gamestateinfo.RankedGameStateInfo;

public class RankedScoreInfo extends BasicScoreInfo implements IRankedScoreInfo{

	private RankedGameStateInfo[] gameStates;
	private AbstractTournamentParticipant[] participants;


	public RankedScoreInfo(){
		super();
	}

	// IRankedScoreInfo methods
	public IRankedGameStateInfo[] getGameStates(){
		return (IRankedGameStateInfo[])this.convertTypeToInterfaceArray(gameStates,IRankedGameStateInfo[].class);
	}
	public void setGameStates(IRankedGameStateInfo[] gameStates){
		// The cast throws ClassCastException unless the converted array is a RankedGameStateInfo[]
		// or null.
		this.gameStates = (RankedGameStateInfo[])this.convertInterfaceToTypeArray(gameStates,RankedGameStateInfo[].class);
	}
	public IAbstractTournamentParticipant[] getParticipants(){
		return (IAbstractTournamentParticipant[])this.convertTypeToInterfaceArray(participants,IAbstractTournamentParticipant[].class);
	}
	public void setParticipants(IAbstractTournamentParticipant[] participants){
		// The same rule applies here: the result must be an AbstractTournamentParticipant[] or
		// null.
		this.participants = (AbstractTournamentParticipant[])this.convertInterfaceToTypeArray(participants,AbstractTournamentParticipant[].class);
	}
	
	public Class tikNativeInterface(){
		return IRankedScoreInfo.class;
	}

	private String tikCPPType(){
		return "Tik::Model::ScoreInfo::RankedScoreInfo";
	}
}
