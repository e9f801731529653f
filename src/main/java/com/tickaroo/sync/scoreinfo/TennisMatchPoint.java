package com.tickaroo.sync.scoreinfo;

import com.tickaroo.sync.WriteModel;

/**
 * One tennis point described by strings: up to two faults, the opponent and the point result.
 */
public class TennisMatchPoint extends WriteModel implements ITennisMatchPoint{

	/**
	 * The fault values are free strings, with no validation here.
	 */
	private String fault2;
	private String opponent;
	private String fault1;
	private String point;


	public TennisMatchPoint(){
		super();
	}

	// ITennisMatchPoint methods
	public String getFault2(){
		return (String)this.convertTypeToInterface(fault2);
	}
	public void setFault2(String fault2){
		this.fault2 = (String)this.convertInterfaceToType(fault2);
	}
	public String getFault1(){
		return (String)this.convertTypeToInterface(fault1);
	}
	public void setFault1(String fault1){
		this.fault1 = (String)this.convertInterfaceToType(fault1);
	}
	public String getOpponent(){
		return (String)this.convertTypeToInterface(opponent);
	}
	public void setOpponent(String opponent){
		this.opponent = (String)this.convertInterfaceToType(opponent);
	}
	public String getPoint(){
		return (String)this.convertTypeToInterface(point);
	}
	public void setPoint(String point){
		this.point = (String)this.convertInterfaceToType(point);
	}
	
	public Class tikNativeInterface(){
		return ITennisMatchPoint.class;
	}

	private String tikCPPType(){
		return "Tik::Model::ScoreInfo::TennisMatchPoint";
	}
}
