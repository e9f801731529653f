/*
 * Score info for set-based games that adds a list of per-set scores to BasicScoreInfo. The list is
 * stored as GamestateScore[] and crosses the public API only as IGamestateScore[], converted in
 * each direction by the inherited array helpers.
 */
package com.tickaroo.sync.scoreinfo;

import com.tickaroo.sync.GamestateScore;
import com.tickaroo.sync.IGamestateScore;

public class SetBasedScoreInfo extends BasicScoreInfo implements ISetBasedScoreInfo{

	private GamestateScore[] set_scores;


	public SetBasedScoreInfo(){
		super();
	}

	// ISetBasedScoreInfo methods
	public IGamestateScore[] getSetScores(){
		return (IGamestateScore[])this.convertTypeToInterfaceArray(set_scores,IGamestateScore[].class);
	}
	public void setSetScores(IGamestateScore[] set_scores){
		this.set_scores = (GamestateScore[])this.convertInterfaceToTypeArray(set_scores,GamestateScore[].class);
	}
	
	public Class tikNativeInterface(){
		return ISetBasedScoreInfo.class;
	}

	private String tikCPPType(){
		return "Tik::Model::ScoreInfo::SetBasedScoreInfo";
	}
}
