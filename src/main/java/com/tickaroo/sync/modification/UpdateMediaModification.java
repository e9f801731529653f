/*
 * Holds credit and title text together with event and media local ids, all as strings. Each
 * accessor routes its value through the inherited conversion helpers.
 */
package com.tickaroo.sync.modification;

/**
 * Informations to update mediainformation
 */
public class UpdateMediaModification extends UserModification implements IUpdateMediaModification {

	/**
	 * All four fields are plain strings and stay null until their setters are called.
	 */
	private String credit;
	private String title;
	private String event_local_id;
	private String media_local_id;
		
	@Override
	public String getCredit() {
		return convertTypeToInterface(credit);
	}

	@Override
	public void setCredit(String credit) {
		this.credit = convertInterfaceToType(credit);
	}

	@Override
	public String getTitle() {
		return convertTypeToInterface(title);
	}

	@Override
	public void setTitle(String title) {
		// Goes through the same conversion as the other setters, so the title follows the same
		// rules as the credit and the ids.
		this.title = convertInterfaceToType(title);		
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
		// Replaces the IUserModification class returned by the superclass with this object's own
		// interface.
		return IUpdateMediaModification.class;
	}
	
	/**
	 * Private; the returned name ends in this class's simple name.
	 */
	private String tikCPPType() {
		return "Tik::Model::Modification::UpdateMediaModification";
	}
}
