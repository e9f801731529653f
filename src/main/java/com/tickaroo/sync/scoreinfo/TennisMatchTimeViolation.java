/*
 * Marks a time violation as a TennisMatchEvent subtype, adding only its own interface and fixed
 * type name to what the parent holds.
 */
package com.tickaroo.sync.scoreinfo;

/**
 * A time violation: a tennis event with no fields of its own.
 */
public class TennisMatchTimeViolation extends TennisMatchEvent implements ITennisMatchTimeViolation{

	public TennisMatchTimeViolation(){
		super();
	}

	public Class tikNativeInterface(){
		return ITennisMatchTimeViolation.class;
	}

	private String tikCPPType(){
		return "Tik::Model::ScoreInfo::TennisMatchTimeViolation";
	}
}
