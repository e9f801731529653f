/*
 * Holds an event local id, an event info object and a game state info object. The two info objects
 * are stored as their concrete classes, BasicEventInfo and BasicGameStateInfo, and are exposed
 * through their interfaces. Every value passes through the inherited conversion helpers.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.eventinfo.BasicEventInfo;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamestateinfo.BasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class UpsertEventInfoModification extends UserModification implements IUpsertEventInfoModification {

	/**
	 * All three fields stay null until their setters are called.
	 */
	private String event_local_id;
	private BasicEventInfo event_info;
	private BasicGameStateInfo state_info;
	
	public UpsertEventInfoModification() {
		super();
	}
	
	@Override
	public IBasicGameStateInfo getStateInfo() {
		// The cast throws ClassCastException if the converted value does not implement
		// IBasicGameStateInfo.
		return (IBasicGameStateInfo) convertTypeToInterface(state_info);		
	}
	
	
	@Override
	public void setStateInfo(IBasicGameStateInfo stateInfo) {
		
		// This cast throws ClassCastException if the converted value is not a BasicGameStateInfo.
		this.state_info = (BasicGameStateInfo) convertInterfaceToType(stateInfo);

	}
	
	@Override
	public String getEventLocalId() {
		return convertTypeToInterface(event_local_id);
	}
	
	@Override
	public void setEventLocalId(String eventId) {
		this.event_local_id = convertInterfaceToType(eventId);
	}
	
	@Override
	public IBasicEventInfo getEventInfo() {
		// A converted value that does not implement IBasicEventInfo makes this cast throw
		// ClassCastException.
		return (IBasicEventInfo)convertTypeToInterface(event_info);
	}
	
	@Override
	public void setEventInfo(IBasicEventInfo eventInfo) {
		// Only a BasicEventInfo passes this cast.
		this.event_info = (BasicEventInfo)convertInterfaceToType(eventInfo);		
	}
	
	@Override
	public Class tikNativeInterface() {
		// Replaces the IUserModification class returned by the superclass.
		return IUpsertEventInfoModification.class;
	}
	
	private String tikCPPType() {
		return "Tik::Model::Modification::UpsertEventInfoModification";
	}

}
