/*
 * One game within a tennis match: its points, two ball change flags, and start and end values.
 * Points are stored as TennisMatchPoint[] and exposed as ITennisMatchPoint[] through the inherited
 * array conversion. The flags and ints go through the scalar conversion and are cast back.
 */
package com.tickaroo.sync.scoreinfo;

import com.tickaroo.sync.WriteModel;

public class TennisMatchGame extends WriteModel implements ITennisMatchGame{

	private TennisMatchPoint[] points;
	/**
	 * Both flags default to false, so a new game reports no ball change and no warning until they
	 * are set.
	 */
	private boolean ball_change_done;
	private boolean ball_change_warning_done;
	/**
	 * Both values default to 0, and nothing here checks that ends_at is not before starts_at.
	 */
	private int     ends_at;
	private int     starts_at;


	public TennisMatchGame(){
		super();
	}

	// ITennisMatchGame methods
	public ITennisMatchPoint[] getPoints(){
		return (ITennisMatchPoint[])this.convertTypeToInterfaceArray(points,ITennisMatchPoint[].class);
	}
	public void setPoints(ITennisMatchPoint[] points){
		this.points = (TennisMatchPoint[])this.convertInterfaceToTypeArray(points,TennisMatchPoint[].class);
	}
	public boolean getBallChangeDone(){
		return (boolean)this.convertTypeToInterface(ball_change_done);
	}
	public void setBallChangeDone(boolean ball_change_done){
		this.ball_change_done = (boolean)this.convertInterfaceToType(ball_change_done);
	}
	public boolean getBallChangeWarningDone(){
		return (boolean)this.convertTypeToInterface(ball_change_warning_done);
	}
	public void setBallChangeWarningDone(boolean ball_change_warning_done){
		this.ball_change_warning_done = (boolean)this.convertInterfaceToType(ball_change_warning_done);
	}
	public int getStartsAt(){
		return (int)this.convertTypeToInterface(starts_at);
	}
	public void setStartsAt(int starts_at){
		this.starts_at = (int)this.convertInterfaceToType(starts_at);
	}
	public int getEndsAt(){
		return (int)this.convertTypeToInterface(ends_at);
	}
	public void setEndsAt(int ends_at){
		this.ends_at = (int)this.convertInterfaceToType(ends_at);
	}
	
	public Class tikNativeInterface(){
		return ITennisMatchGame.class;
	}

	private String tikCPPType(){
		return "Tik::Model::ScoreInfo::TennisMatchGame";
	}
}
