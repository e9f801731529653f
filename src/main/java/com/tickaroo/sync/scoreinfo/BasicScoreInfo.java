/*
 * Base score-info model on WriteModel that has no fields of its own and reports IBasicScoreInfo as
 * its interface type; BaseballScoreInfo extends it.
 */
package com.tickaroo.sync.scoreinfo;

import com.tickaroo.sync.WriteModel;

public class BasicScoreInfo extends WriteModel implements IBasicScoreInfo {
	
	@Override
	public Class tikNativeInterface() {
		return IBasicScoreInfo.class;
	}
	
	private String tikCPPType() {
		return "Tik::Model::ScoreInfo::BasicScoreInfo";
	}
}
