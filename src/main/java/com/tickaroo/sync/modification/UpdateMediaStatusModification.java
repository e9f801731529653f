/*
 * Holds an integer status together with event and media local id strings. Each getter and setter
 * passes its value through the inherited conversion helpers.
 */
package com.tickaroo.sync.modification;

public class UpdateMediaStatusModification extends UserModification implements IUpdateMediaStatusModification {

	/**
	 * This is a primitive int, so it reads as 0 until setLocalStatus is called.
	 */
	private int local_status;
	private String event_local_id;
	private String media_local_id;
	
	
	@Override
	public int getLocalStatus() {
		return convertTypeToInterface(local_status);
	}

	@Override
	public void setLocalStatus(int localStatus) {
		// Same unboxing here: the conversion to Integer fails if convertInterfaceToType returns null or
		// a non-Integer.
		this.local_status = convertInterfaceToType(localStatus);		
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
	public String getMediaLocalId() {
		return convertTypeToInterface(media_local_id);
	}

	@Override
	public void setMediaLocalId(String mediaId) {
		this.media_local_id = convertInterfaceToType(mediaId);
	}
	
	@Override
	public Class tikNativeInterface() {
		// Overrides UserModification's IUserModification result.
		return IUpdateMediaStatusModification.class;
	}
	
	private String tikCPPType() {
		return "Tik::Model::Modification::UpdateMediaStatusModification";
	}

}
