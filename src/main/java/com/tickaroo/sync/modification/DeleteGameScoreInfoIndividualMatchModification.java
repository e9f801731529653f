/*
 * Carries one match_local_id string, converted on write by convertInterfaceToType and on read by
 * convertTypeToInterface, and reports IDeleteGameScoreInfoIndividualMatchModification as its
 * native interface.
 */
package com.tickaroo.sync.modification;

public class DeleteGameScoreInfoIndividualMatchModification extends UserModification implements IDeleteGameScoreInfoIndividualMatchModification
{
	private String match_local_id;
	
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
		return IDeleteGameScoreInfoIndividualMatchModification.class;
	}
	
	/**
	 * Private; gives the name of the matching C++-style model type.
	 */
	private String tikCPPType()
	{
		return "Tik::Model::Modification::DeleteGameScoreInfoIndividualMatchModification";
	}
}
