/*
 * Holds one individual match inside a score model: a tiebreak score, a local id, home and away
 * lineups, a list of game state scores and a game state info. Each setter takes the interface
 * type, passes it through convertInterfaceToType or convertInterfaceToTypeArray inherited from
 * WriteModel, and casts the result to the concrete class it stores. Each getter does the reverse
 * through convertTypeToInterface or convertTypeToInterfaceArray. Callers only ever see interfaces,
 * and nothing here validates the values.
 */
package com.tickaroo.sync.scoreinfo;

import com.tickaroo.sync.GamestateScore;
import com.tickaroo.sync.IGamestateScore;
import com.tickaroo.sync.WriteModel;
import com.tickaroo.sync.gamestateinfo.BasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.lineupinfo.ILineupPosition;
import com.tickaroo.sync.lineupinfo.LineupPosition;

public class IndividualMatch extends WriteModel implements IIndividualMatch{

	/**
	 * Fields keep concrete classes while the public accessors expose only their interfaces.
	 */
	private Score        tiebreak_score;
	private String       local_id;
	private LineupPosition[]  away_lineup;
	private GamestateScore[] scores;
	private LineupPosition[]  home_lineup;
	private BasicGameStateInfo state_info;


	public IndividualMatch(){
		super();
	}

	// IIndividualMatch methods
	public IScore getTiebreakScore(){
		// The cast throws ClassCastException if the converted value is neither null nor an IScore.
		return (IScore)this.convertTypeToInterface(tiebreak_score);
	}
	public void setTiebreakScore(IScore tiebreak_score){
		// The cast throws ClassCastException unless the converted value is a Score or null.
		this.tiebreak_score = (Score)this.convertInterfaceToType(tiebreak_score);
	}
	public IGamestateScore[] getScores(){
		// The target array class travels with the array, and the result is cast to that same array
		// type.
		return (IGamestateScore[])this.convertTypeToInterfaceArray(scores,IGamestateScore[].class);
	}
	public void setScores(IGamestateScore[] scores){
		this.scores = (GamestateScore[])this.convertInterfaceToTypeArray(scores,GamestateScore[].class);
	}
	public ILineupPosition[] getAwayLineup(){
		return (ILineupPosition[])this.convertTypeToInterfaceArray(away_lineup,ILineupPosition[].class);
	}
	public void setAwayLineup(ILineupPosition[] away_lineup){
		this.away_lineup = (LineupPosition[])this.convertInterfaceToTypeArray(away_lineup,LineupPosition[].class);
	}
	public ILineupPosition[] getHomeLineup(){
		return (ILineupPosition[])this.convertTypeToInterfaceArray(home_lineup,ILineupPosition[].class);
	}
	public void setHomeLineup(ILineupPosition[] home_lineup){
		this.home_lineup = (LineupPosition[])this.convertInterfaceToTypeArray(home_lineup,LineupPosition[].class);
	}
	public String getLocalId(){
		// Strings need no cast here, unlike the model and array getters.
		return this.convertTypeToInterface(local_id);
	}
	public void setLocalId(String local_id){
		this.local_id = this.convertInterfaceToType(local_id);
	}
	public IBasicGameStateInfo getStateInfo(){
		return (IBasicGameStateInfo)this.convertTypeToInterface(state_info);
	}
	public void setStateInfo(IBasicGameStateInfo state_info){
		this.state_info = (BasicGameStateInfo)this.convertInterfaceToType(state_info);
	}
	
	/**
	 * Reports IIndividualMatch as the interface this model is exposed through, as a raw Class.
	 */
	public Class tikNativeInterface(){
		return IIndividualMatch.class;
	}

	/**
	 * Returns the type name in the Tik::Model::ScoreInfo namespace, matching this class's name.
	 */
	private String tikCPPType(){
		return "Tik::Model::ScoreInfo::IndividualMatch";
	}
}
