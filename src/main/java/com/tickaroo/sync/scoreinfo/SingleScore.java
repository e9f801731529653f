/*
 * A single integer score, used in a ranked starter's score and tiebreak lists; its accessors pass
 * the value through the inherited conversion helpers.
 */
package com.tickaroo.sync.scoreinfo;

import com.tickaroo.sync.WriteModel;

public class SingleScore extends WriteModel implements ISingleScore{

	private int score;


	public SingleScore(){
		super();
	}

	// ISingleScore methods
	public int getScore(){
		return (int)this.convertTypeToInterface(score);
	}
	public void setScore(int score){
		this.score = (int)this.convertInterfaceToType(score);
	}
	
	public Class tikNativeInterface(){
		return ISingleScore.class;
	}

	private String tikCPPType(){
		return "Tik::Model::ScoreInfo::SingleScore";
	}
}
