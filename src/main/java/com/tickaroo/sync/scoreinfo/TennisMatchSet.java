/*
 * Holds one set's serve and receive assignments for each side, its games, and its start and end
 * values as private snake_case fields behind the ITennisMatchSet accessors. Every getter passes
 * its field through convertTypeToInterface and every setter through convertInterfaceToType, both
 * inherited from WriteModel, and casts the result back to the field's own type, so every read and
 * write goes through the base class's conversion. Only the games array uses the array variants,
 * which take the target array class so they can turn ITennisMatchGame[] into TennisMatchGame[] and
 * back.
 */
package com.tickaroo.sync.scoreinfo;

import com.tickaroo.sync.WriteModel;

/**
 * One tennis set: each side's first server and receiver, and the games played.
 */
public class TennisMatchSet extends WriteModel implements ITennisMatchSet{

	/**
	 * Until a setter runs, the int fields hold Java's default 0, the booleans hold false, and
	 * games holds null.
	 */
	private int away_first_serve_player_index;
	private int away_first_receive_player_index;
	/**
	 * Stored separately from away_first_serve_player_index, so setting the index never changes
	 * this flag and setting the flag never changes the index.
	 */
	private boolean away_first_serve_player_index_selected;
	private int home_first_serve_player_index;
	private int home_first_receive_player_index;
	private boolean home_first_serve_player_index_selected;
	private TennisMatchGame[] games;
	private int starts_at;
	private int ends_at;


	public TennisMatchSet(){
		super();
	}

	// ITennisMatchSet methods
	public int getAwayFirstServePlayerIndex(){
		return (int)this.convertTypeToInterface(away_first_serve_player_index);
	}
	public void setAwayFirstServePlayerIndex(int away_first_serve_player_index){
		this.away_first_serve_player_index = (int)this.convertInterfaceToType(away_first_serve_player_index);
	}
	public int getAwayFirstReceivePlayerIndex(){
		return (int)this.convertTypeToInterface(away_first_receive_player_index);
	}
	public void setAwayFirstReceivePlayerIndex(int away_first_receive_player_index){
		this.away_first_receive_player_index = (int)this.convertInterfaceToType(away_first_receive_player_index);
	}
	public boolean getAwayFirstServePlayerIndexSelected(){
		return (boolean)this.convertTypeToInterface(away_first_serve_player_index_selected);
	}
	public void setAwayFirstServePlayerIndexSelected(boolean away_first_serve_player_index_selected){
		this.away_first_serve_player_index_selected = (boolean)this.convertInterfaceToType(away_first_serve_player_index_selected);
	}
	public int getHomeFirstServePlayerIndex(){
		return (int)this.convertTypeToInterface(home_first_serve_player_index);
	}
	public void setHomeFirstServePlayerIndex(int home_first_serve_player_index){
		this.home_first_serve_player_index = (int)this.convertInterfaceToType(home_first_serve_player_index);
	}
	public int getHomeFirstReceivePlayerIndex(){
		return (int)this.convertTypeToInterface(home_first_receive_player_index);
	}
	public void setHomeFirstReceivePlayerIndex(int home_first_receive_player_index){
		this.home_first_receive_player_index = (int)this.convertInterfaceToType(home_first_receive_player_index);
	}
	public boolean getHomeFirstServePlayerIndexSelected(){
		return (boolean)this.convertTypeToInterface(home_first_serve_player_index_selected);
	}
	public void setHomeFirstServePlayerIndexSelected(boolean home_first_serve_player_index_selected){
		this.home_first_serve_player_index_selected = (boolean)this.convertInterfaceToType(home_first_serve_player_index_selected);
	}
	/**
	 * Passes the requested array class so the conversion can produce an ITennisMatchGame[]; the
	 * cast depends on the helper returning an array of that class.
	 */
	public ITennisMatchGame[] getGames(){
		return (ITennisMatchGame[])this.convertTypeToInterfaceArray(games,ITennisMatchGame[].class);
	}
	/**
	 * Stores a TennisMatchGame[] although the parameter is ITennisMatchGame[], so the field keeps
	 * the concrete element type.
	 */
	public void setGames(ITennisMatchGame[] games){
		this.games = (TennisMatchGame[])this.convertInterfaceToTypeArray(games,TennisMatchGame[].class);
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

	/**
	 * Reports ITennisMatchSet as the interface this model stands for.
	 */
	public Class tikNativeInterface(){
		return ITennisMatchSet.class;
	}

	private String tikCPPType(){
		return "Tik::Model::ScoreInfo::TennisMatchSet";
	}
}
