/*
 * Holds a match_local_id and a game state info object. The setter takes the IBasicGameStateInfo
 * interface while the field is typed as the concrete BasicGameStateInfo, so convertInterfaceToType
 * must yield a BasicGameStateInfo for the assignment to compile; the getter converts it back to
 * the interface type.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.gamestateinfo.BasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class DeleteGameScoreInfoIndividualMatchScoreModification extends UserModification implements IDeleteGameScoreInfoIndividualMatchScoreModification
{
	private BasicGameStateInfo state_info;
	
	private String match_local_id;
	
	@Override
	public IBasicGameStateInfo getStateInfo()
	{
		return convertTypeToInterface(state_info);
	}
	
	@Override
	public void setStateInfo(IBasicGameStateInfo value)
	{
		this.state_info = convertInterfaceToType(value);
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
	public Class tikNativeInterface()
	{
		return IDeleteGameScoreInfoIndividualMatchScoreModification.class;
	}
	
	private String tikCPPType()
	{
		return "Tik::Model::Modification::DeleteGameScoreInfoIndividualMatchScoreModification";
	}
}
