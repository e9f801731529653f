/*
 * Stores one match_local_id through the inherited conversion helpers and reports
 * IDeleteMatchModification as its native interface; tikCPPType gives the matching C++-style type
 * name.
 */
package com.tickaroo.sync.modification;

public class DeleteMatchModification extends UserModification implements IDeleteMatchModification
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
		return IDeleteMatchModification.class;
	}
	
	private String tikCPPType()
	{
		return "Tik::Model::Modification::DeleteMatchModification";
	}
}
