/*
 * Score info for team games that adds home and away integer scores to BasicScoreInfo. It carries
 * the same two values as Score. Because it extends BasicScoreInfo, though, it serves as a whole
 * score info rather than a nested score.
 */
package com.tickaroo.sync.scoreinfo;

public class TeamGameScoreInfo extends BasicScoreInfo implements ITeamGameScoreInfo{

	private int home_score;
	private int away_score;


	public TeamGameScoreInfo(){
		super();
	}

	// ITeamGameScoreInfo methods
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
		return ITeamGameScoreInfo.class;
	}

	private String tikCPPType(){
		return "Tik::Model::ScoreInfo::TeamGameScoreInfo";
	}
}
