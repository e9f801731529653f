/*
 * Officials position pairing a name with an array of concrete Official objects, exposed as
 * IOfficial through the inherited array conversion helpers. BasicLineupInfo stores arrays of this
 * class, and tikNativeInterface reports IOfficialsPositionInfo.
 */
package com.tickaroo.sync.lineupinfo;

import com.tickaroo.sync.IOfficial;
import com.tickaroo.sync.Official;
import com.tickaroo.sync.WriteModel;

public class OfficialsPositionInfo extends WriteModel implements IOfficialsPositionInfo {
	private String name;
	private Official[] officials;

	@Override
	public IOfficial[] getOfficials() {
		return (IOfficial[]) convertTypeToInterfaceArray(officials, IOfficial[].class);
	}

	@Override
	public void setOfficials(IOfficial[] officials) {
		this.officials = (Official[]) convertInterfaceToTypeArray(officials, Official[].class);
	}

	@Override
	public String getName() {
		return convertTypeToInterface(name);
	}

	@Override
	public void setName(String name) {
		this.name = convertInterfaceToType(name);
	}

	@Override
	public Class tikNativeInterface() {
		return IOfficialsPositionInfo.class;
	}

	private String tikCPPType() {
		return "Tik::Model::LineupInfo::OfficialsPositionInfo";
	}

}
