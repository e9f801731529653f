/*
 * Stores one refid string, written through convertInterfaceToType and read through
 * convertTypeToInterface, and reports IDeletePermissionModification as its native interface with a
 * private C++-style type name.
 */
package com.tickaroo.sync.modification;

public class DeletePermissionModification extends UserModification implements IDeletePermissionModification
{
	private String refid;
	
	@Override
	public String getRefid()
	{
		return convertTypeToInterface(refid);
	}
	
	@Override
	public void setRefid(String value)
	{
		this.refid = convertInterfaceToType(value);
	}
	
	@Override
	public Class tikNativeInterface()
	{
		return IDeletePermissionModification.class;
	}
	
	private String tikCPPType()
	{
		return "Tik::Model::Modification::DeletePermissionModification";
	}
}
