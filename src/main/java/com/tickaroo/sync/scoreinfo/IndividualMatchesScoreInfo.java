/*
 * Score info that keeps a list of individual matches in addition to what BasicScoreInfo holds.
 * setMatches converts an interface array to IndividualMatch[] and getMatches converts it back,
 * both through the inherited array helpers.
 */
package com.tickaroo.sync.scoreinfo;

public class IndividualMatchesScoreInfo extends BasicScoreInfo implements IIndividualMatchesScoreInfo{

	private IndividualMatch[] matches;


	public IndividualMatchesScoreInfo(){
		super();
	}

	// IIndividualMatchesScoreInfo methods
	public IIndividualMatch[] getMatches(){
		return (IIndividualMatch[])this.convertTypeToInterfaceArray(matches,IIndividualMatch[].class);
	}
	public void setMatches(IIndividualMatch[] matches){
		this.matches = (IndividualMatch[])this.convertInterfaceToTypeArray(matches,IndividualMatch[].class);
	}
	
	public Class tikNativeInterface(){
		return IIndividualMatchesScoreInfo.class;
	}

	private String tikCPPType(){
		return "Tik::Model::ScoreInfo::IndividualMatchesScoreInfo";
	}
}
