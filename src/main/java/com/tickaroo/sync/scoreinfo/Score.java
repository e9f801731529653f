/*
 * A pair of integer scores, home and away, used in this package as the tiebreak score of an
 * individual match and as the per-set overrides of a tennis match. Its getters and setters pass
 * the int values through the inherited conversion helpers and cast the result back to int.
 */
package com.tickaroo.sync.scoreinfo;

import com.tickaroo.sync.WriteModel;

public class Score extends WriteModel implements IScore{

	private int home_score;
	private int away_score;


	public Score(){
		super();
	}

	// IScore methods
	public int getAwayScore(){
		return (int)this.convertTypeToInterface(away_score);
	}
	public void setAwayScore(int away_score){
		this.away_score = (int)this.convertInterfaceToType(away_score);
	}
	public int getHomeScore(){
		return (int)this.convertTypeToInterface(home_score);
	}
	public void setHomeScore(int home_score){
		this.home_score = (int)this.convertInterfaceToType(home_score);
	}
	
	public Class tikNativeInterface(){
		return IScore.class;
	}

	private String tikCPPType(){
		return "Tik::Model::ScoreInfo::Score";
	}
}
