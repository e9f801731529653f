package com.tickaroo.sync.modification;

/**
 * Um externe Uploadinfos zu speichern
 */
public class UpdateMediaUploadStatusModification extends UserModification implements IUpdateMediaUploadStatusModification {

	private String asset;
	/**
	 * This is declared as a String, not a boolean; its accepted values are set by whatever reads
	 * it, not by this class.
	 */
	private String needs_upload_from_device;
	private String url;
	private String event_local_id;
	private String media_local_id;
	
	
	@Override
	public String getAsset() {
		return (String)convertTypeToInterface(asset);
	}

	@Override
	public void setAsset(String asset) {
		this.asset = (String)convertInterfaceToType(asset);
	}

	@Override
	public String getNeedsUploadFromDevice() {
		// Returned exactly as stored, with no parsing into a flag.
		return (String)convertTypeToInterface(needs_upload_from_device);
	}

	@Override
	public void setNeedsUploadFromDevice(String needsUploadFromDevice) {
		this.needs_upload_from_device = (String)convertInterfaceToType(needsUploadFromDevice);
	}

	@Override
	public String getUrl() {
		return (String)convertTypeToInterface(url);
	}

	@Override
	public void setUrl(String url) {
		this.url = (String)convertInterfaceToType(url);
	}

	@Override
	public String getEventLocalId() {
		return (String)convertTypeToInterface(event_local_id);
	}

	@Override
	public void setEventLocalId(String eventId) {
		this.event_local_id = (String)convertInterfaceToType(eventId);
	}

	@Override
	public String getMediaLocalId() {
		return (String)convertTypeToInterface(media_local_id);
	}

	@Override
	public void setMediaLocalId(String mediaId) {
		this.media_local_id = (String)convertInterfaceToType(mediaId);
	}
	
	@Override
	public Class tikNativeInterface() {
		return IUpdateMediaUploadStatusModification.class;
	}
	
	/**
	 * Private and unused here; keep the string matching the native class name.
	 */
	private String tikCPPType() {
		return "Tik::Model::Modification::UpdateMediaUploadStatusModification";
	}

}
