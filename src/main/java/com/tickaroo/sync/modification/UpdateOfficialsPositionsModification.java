/*
 * Holds an array of officials position infos as a user modification. The array crosses between
 * IOfficialsPositionInfo and the concrete OfficialsPositionInfo through the inherited array
 * conversion helpers.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.lineupinfo.IOfficialsPositionInfo;
import com.tickaroo.sync.lineupinfo.OfficialsPositionInfo;

public class UpdateOfficialsPositionsModification extends UserModification implements IUpdateOfficialsPositionsModification {

	/**
	 * Stays null until setOfficials is called.
	 */
	private OfficialsPositionInfo[] officials;
	
	public UpdateOfficialsPositionsModification() {
		super();
	}
	
	@Override
	public IOfficialsPositionInfo[] getOfficials() {		
		// The cast requires the helper to return an array whose runtime type is
		// IOfficialsPositionInfo[] or a subtype of it.
		return (IOfficialsPositionInfo[])convertTypeToInterfaceArray(officials, IOfficialsPositionInfo[].class);
	}

	@Override
	public void setOfficials(IOfficialsPositionInfo[] officials) {
		// The class argument here matches the cast, so the helper's result must be an
		// OfficialsPositionInfo array.
		this.officials = (OfficialsPositionInfo[])convertInterfaceToTypeArray(officials, OfficialsPositionInfo[].class);
	}

	@Override
	public Class tikNativeInterface() {
		return IUpdateOfficialsPositionsModification.class;
	}
	
	private String tikCPPType() {
		return "Tik::Model::Modification::UpdateOfficialsPositionsModification";
	}

}
