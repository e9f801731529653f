/*
 * Adds a timeout type code and start and end values to a tennis event, each read and written
 * through the inherited conversion helpers.
 */
package com.tickaroo.sync.scoreinfo;

/**
 * A timeout: a tennis event with its type and its own start and end times.
 */
public class TennisMatchTimeout extends TennisMatchEvent implements ITennisMatchTimeout{

	/**
	 * Kept as a raw String, so nothing here checks it against a fixed set of codes; its getter and
	 * setter need no cast, unlike those of the int fields.
	 */
	private String timeout_type;
	private int    starts_at;
	private int    ends_at;


	public TennisMatchTimeout(){
		super();
	}

	// ITennisMatchTimeout methods
	public String getTimeoutType(){
		return this.convertTypeToInterface(timeout_type);
	}
	public void setTimeoutType(String timeout_type){
		this.timeout_type = this.convertInterfaceToType(timeout_type);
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
		return ITennisMatchTimeout.class;
	}

	private String tikCPPType(){
		return "Tik::Model::ScoreInfo::TennisMatchTimeout";
	}
}
