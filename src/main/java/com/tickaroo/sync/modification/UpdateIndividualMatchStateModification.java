/*
 * Holds a game state info object and a local id string as a user modification. Each getter passes
 * its field through the inherited convertTypeToInterface, and each setter stores its argument
 * through convertInterfaceToType. As a result, the object keeps the concrete BasicGameStateInfo
 * while callers only see IBasicGameStateInfo.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.gamestateinfo.BasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class UpdateIndividualMatchStateModification extends UserModification implements IUpdateIndividualMatchStateModification {

	private BasicGameStateInfo state_info;
	private String individual_match_local_id;
	
	public UpdateIndividualMatchStateModification() {
		super();
	}
	
	
	@Override
	public IBasicGameStateInfo getStateInfo() {
		// The cast throws ClassCastException if the conversion yields an object that does not
		// implement IBasicGameStateInfo.
		return (IBasicGameStateInfo)convertTypeToInterface(state_info);
	}

	@Override
	public void setStateInfo(IBasicGameStateInfo stateInfo) {
		// The field only accepts a BasicGameStateInfo, so the cast fails if the converted value is
		// some other IBasicGameStateInfo implementation.
		this.state_info = (BasicGameStateInfo)convertInterfaceToType(stateInfo);
	}

	@Override
	public String getIndividualMatchLocalId() {
		return convertTypeToInterface(individual_match_local_id);
	}

	@Override
	public void setIndividualMatchLocalId(String individualMatchId) {
		this.individual_match_local_id = convertInterfaceToType(individualMatchId);
	}

	@Override
	public Class tikNativeInterface() {
		// Overrides the UserModification version, which returns IUserModification, so this object
		// reports its own interface.
		return IUpdateIndividualMatchStateModification.class;
	}
	
	/**
	 * Private, so it can only be called directly from inside this class; the returned name ends in
	 * this class's simple name.
	 */
	private String tikCPPType() {
		return "Tik::Model::Modification::UpdateIndividualMatchStateModification";
	}

}
