/*
 * Base lineup model holding an array of officials positions, stored as concrete
 * OfficialsPositionInfo and exposed as IOfficialsPositionInfo. It extends BasicModel, while the
 * element class it holds extends WriteModel.
 */
package com.tickaroo.sync.lineupinfo;

import com.tickaroo.sync.BasicModel;

public class BasicLineupInfo extends BasicModel implements IBasicLineupInfo {
	private OfficialsPositionInfo[] officials;

	@Override
	public IOfficialsPositionInfo[] getOfficials() {
		return (IOfficialsPositionInfo[]) convertTypeToInterfaceArray(officials, IOfficialsPositionInfo[].class);
	}

	@Override
	public void setOfficials(IOfficialsPositionInfo[] officials) {
		this.officials = (OfficialsPositionInfo[]) convertInterfaceToTypeArray(officials, OfficialsPositionInfo[].class);
	}

	@Override
	public Class tikNativeInterface() {
		return IBasicLineupInfo.class;
	}

	private String tikCPPType() {
		return "Tik::Model::LineupInfo::BasicLineupInfo";
	}

}
