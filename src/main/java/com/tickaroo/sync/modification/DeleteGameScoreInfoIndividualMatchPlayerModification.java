/*
 * Holds four values, a player index, a position id, a match_local_id and a home flag, each stored
 * through convertInterfaceToType and read through convertTypeToInterface. The int and boolean
 * fields go through the same helper names as the strings, so those helpers must accept primitives
 * as well as objects.
 */
package com.tickaroo.sync.modification;

public class DeleteGameScoreInfoIndividualMatchPlayerModification extends UserModification implements IDeleteGameScoreInfoIndividualMatchPlayerModification
{
	/**
	 * Starts at 0, and is_home starts at false, until their setters run; an unset value reads the
	 * same as an explicit 0 or false.
	 */
	private int player_index;
	
	private String position_id;
	
	private String match_local_id;
	
	private boolean is_home;
	
	@Override
	public int getPlayerIndex()
	{
		return convertTypeToInterface(player_index);
	}
	
	@Override
	public void setPlayerIndex(int value)
	{
		this.player_index = convertInterfaceToType(value);
	}
	
	@Override
	public String getPositionId()
	{
		return convertTypeToInterface(position_id);
	}
	
	@Override
	public void setPositionId(String value)
	{
		this.position_id = convertInterfaceToType(value);
	}
	
	@Override
	public String getMatchLocalId()
	{
		return convertTypeToInterface(match_local_id);
	}
	
	@Override
	public void setMatchLocalId(String value)
	{
		this.match_local_id = convertInterfaceToType(value);
	}
	
	@Override
	public boolean getIsHome()
	{
		return convertTypeToInterface(is_home);
	}
	
	@Override
	public void setIsHome(boolean value)
	{
		this.is_home = convertInterfaceToType(value);
	}
	
	@Override
	public Class tikNativeInterface()
	{
		return IDeleteGameScoreInfoIndividualMatchPlayerModification.class;
	}
	
	private String tikCPPType()
	{
		return "Tik::Model::Modification::DeleteGameScoreInfoIndividualMatchPlayerModification";
	}
}
