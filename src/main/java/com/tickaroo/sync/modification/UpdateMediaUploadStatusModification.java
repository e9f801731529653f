/*
 * Holds five strings: an asset, an upload flag, a URL, and event and media local ids. Every
 * accessor sends its value through the inherited conversion helpers, and the object reports its
 * own interface class through tikNativeInterface.
 */
package com.tickaroo.sync.modification;

/**
 * Um externe Uploadinfos zu speichern
 */
public class UpdateMediaUploadStatusModification extends UserModification implements IUpdateMediaUploadStatusModification {

	/**
	 * Every field is a String and stays null until its setter is called.
	 */
	private String asset;
	/**
	 * Typed as String rather than boolean, so callers pass and receive text for this value.
	 */
	private String needs_upload_from_device;
	private String url;
	private String event_local_id;
	private String media_local_id;
	
	
	@Override
	public String getAsset() {
		return convertTypeToInterface(asset);
	}

	@Override
	public void setAsset(String asset) {
		this.asset = convertInterfaceToType(asset);
	}

	@Override
	public String getNeedsUploadFromDevice() {
		// Returns the same String type the setter accepts, with no parsing into a boolean.
		return convertTypeToInterface(needs_upload_from_device);
	}

	@Override
	public void setNeedsUploadFromDevice(String needsUploadFromDevice) {
		this.needs_upload_from_device = convertInterfaceToType(needsUploadFromDevice);
	}

	@Override
	public String getUrl() {
		return convertTypeToInterface(url);
	}

	@Override
	public void setUrl(String url) {
		// The URL is kept as an unparsed String; nothing here checks its format.
		this.url = convertInterfaceToType(url);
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
		// Replaces the IUserModification class returned by the superclass.
		return IUpdateMediaUploadStatusModification.class;
	}
	
	private String tikCPPType() {
		return "Tik::Model::Modification::UpdateMediaUploadStatusModification";
	}

}
