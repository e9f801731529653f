/*
 * A tennis match event that adds a violation code and a penalty, both strings, to the indices,
 * reason and opponent it inherits from TennisMatchEvent. Its own accessors use the same conversion
 * pattern as its base class.
 */
package com.tickaroo.sync.scoreinfo;

public class TennisMatchCodeViolation extends TennisMatchEvent implements ITennisMatchCodeViolation{

	private String code;
	private String penalty;


	public TennisMatchCodeViolation(){
		super();
	}

	// ITennisMatchCodeViolation methods
	public String getPenalty(){
		return this.convertTypeToInterface(penalty);
	}
	public void setPenalty(String penalty){
		this.penalty = this.convertInterfaceToType(penalty);
	}
	public String getCode(){
		return this.convertTypeToInterface(code);
	}
	public void setCode(String code){
		this.code = this.convertInterfaceToType(code);
	}
	
	public Class tikNativeInterface(){
		return ITennisMatchCodeViolation.class;
	}

	private String tikCPPType(){
		return "Tik::Model::ScoreInfo::TennisMatchCodeViolation";
	}
}
