/*
 * One point of a tennis game, described by four strings: the point, a first and a second fault,
 * and an opponent value. Each accessor passes its string through the inherited conversion helpers
 * without a cast. Nothing here sets defaults, so any of the four fields stays null until it is
 * set.
 */
package com.tickaroo.sync.scoreinfo;

import com.tickaroo.sync.WriteModel;

public class TennisMatchPoint extends WriteModel implements ITennisMatchPoint{

	private String fault2;
	private String opponent;
	private String fault1;
	private String point;


	public TennisMatchPoint(){
		super();
	}

	// ITennisMatchPoint methods
	public String getFault2(){
		return this.convertTypeToInterface(fault2);
	}
	public void setFault2(String fault2){
		this.fault2 = this.convertInterfaceToType(fault2);
	}
	public String getFault1(){
		return this.convertTypeToInterface(fault1);
	}
	public void setFault1(String fault1){
		this.fault1 = this.convertInterfaceToType(fault1);
	}
	public String getOpponent(){
		return this.convertTypeToInterface(opponent);
	}
	public void setOpponent(String opponent){
		this.opponent = this.convertInterfaceToType(opponent);
	}
	public String getPoint(){
		return this.convertTypeToInterface(point);
	}
	public void setPoint(String point){
		this.point = this.convertInterfaceToType(point);
	}
	
	public Class tikNativeInterface(){
		return ITennisMatchPoint.class;
	}

	private String tikCPPType(){
		return "Tik::Model::ScoreInfo::TennisMatchPoint";
	}
}
