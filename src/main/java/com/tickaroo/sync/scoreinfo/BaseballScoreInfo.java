/*
 * Baseball score model holding per-set scores plus hit and error counts for each side. Every value
 * passes through WriteModel's conversion helpers on the way in and out. The scalar fields use the
 * boxing pattern of the other models, while the set-score array goes through the array converters
 * with an explicit target array class.
 */
package com.tickaroo.sync.scoreinfo;

import com.tickaroo.sync.GamestateScore;
import com.tickaroo.sync.IGamestateScore;

public class BaseballScoreInfo extends BasicScoreInfo implements IBaseballScoreInfo {
	private GamestateScore[] set_scores;
	private int away_hits;
	private int away_errors;
	private int home_hits;
	private int home_errors;
	
	/**
	 * This explicit no-argument constructor leaves the int fields at 0 and set_scores at null.
	 */
	public BaseballScoreInfo()
	{
		
	}
	
	@Override
	public int getAwayHits() {
		return convertTypeToInterface(away_hits).intValue();
	}

	@Override
	public void setAwayHits(int awayHits) {
		this.away_hits = convertInterfaceToType(awayHits);
	}

	@Override
	public int getAwayErrors() {
		return convertTypeToInterface(away_errors).intValue();
	}

	@Override
	public void setAwayErrors(int awayErrors) {
		this.away_errors = convertInterfaceToType(awayErrors);
	}

	@Override
	public int getHomeHits() {
		return convertTypeToInterface(home_hits).intValue();
	}

	@Override
	public void setHomeHits(int homeHits) {
		this.home_hits = convertInterfaceToType(homeHits);
	}

	@Override
	public IGamestateScore[] getSetScores() {
		// The converter is given the interface array class, and its result is cast to
		// IGamestateScore[]. A result of any other array type fails the cast with
		// ClassCastException.
		return (IGamestateScore[]) convertTypeToInterfaceArray(set_scores, IGamestateScore[].class);
	}

	@Override
	public void setSetScores(IGamestateScore[] scores) {
		// The converter receives GamestateScore[].class as the target, and the cast requires its
		// result to be a GamestateScore[], otherwise ClassCastException is thrown.
		this.set_scores = (GamestateScore[]) convertInterfaceToTypeArray(scores, GamestateScore[].class);
	}

	@Override
	public int getHomeErrors() {
		return convertTypeToInterface(home_errors).intValue();
	}

	@Override
	public void setHomeErrors(int homeErrors) {
		this.home_errors = convertInterfaceToType(homeErrors);
	}
	
	
	@Override
	public Class tikNativeInterface() {
		return IBaseballScoreInfo.class;
	}
	
	private String tikCPPType() {
		return "Tik::Model::ScoreInfo::BaseballScoreInfo";
	}
	
	
}
