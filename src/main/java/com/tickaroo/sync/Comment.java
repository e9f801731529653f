/*
 * Holds a comment's data: an id, a reference type and id pair, text, two int timestamps, an int
 * local status, a JSON attributes string, attached media, and links to an Editor and an Event.
 * Every getter and setter goes through the inherited convert helpers, so callers handle IEditor,
 * IEvent and IMedia while the fields store the concrete classes.
 */
package com.tickaroo.sync;

public class Comment extends WriteModel implements IComment {
	private String _id;
	private String reftype;
	private String refid;
	private String text;
	private int updated_at;
	private int created_at;
	/**
	 * Kept as a plain int, whose meaning is defined by the code that reads it; an unset value
	 * reads as 0.
	 */
	private int local_status;
	private String attributes_json;
	private Media[] media;
	private Editor editor;
	private Event event;

	/**
	 * The camelCase accessor names map onto the snake_case fields, for example getLocalStatus to
	 * local_status and getAttributesJson to attributes_json.
	 */
	@Override
	public int getLocalStatus() {
		return convertTypeToInterface(local_status);
	}
	
	@Override
	public void setLocalStatus(int local_status) {
		this.local_status = convertInterfaceToType(local_status);
	}
	
	@Override
	public int getUpdatedAt() {
		return convertTypeToInterface(updated_at);
	}

	@Override
	public void setUpdatedAt(int updated_at) {
		this.updated_at = convertInterfaceToType(updated_at);
	}

	@Override
	public int getCreatedAt() {
		return convertTypeToInterface(created_at);
	}

	@Override
	public void setCreatedAt(int created_at) {
		this.created_at = convertInterfaceToType(created_at);
	}

	@Override
	public IEditor getEditor() {
		return convertTypeToInterface(editor);
	}

	@Override
	public void setEditor(IEditor editor) {
		// The setter takes any IEditor and converts it to the concrete Editor type before storing
		// it; the same holds for setEvent.
		this.editor = convertInterfaceToType(editor);
	}

	@Override
	public IEvent getEvent() {
		return convertTypeToInterface(event);
	}

	@Override
	public void setEvent(IEvent event) {
		this.event = convertInterfaceToType(event);
	}

	@Override
	public String getReftype() {
		return convertTypeToInterface(reftype);
	}

	@Override
	public void setReftype(String reftype) {
		this.reftype = convertInterfaceToType(reftype);
	}

	@Override
	public String get_id() {
		return convertTypeToInterface(_id);
	}

	@Override
	public void set_id(String _id) {
		this._id = convertInterfaceToType(_id);
	}

	@Override
	public String getRefid() {
		return convertTypeToInterface(refid);
	}

	@Override
	public void setRefid(String refid) {
		this.refid = convertInterfaceToType(refid);
	}

	@Override
	public String getText() {
		return convertTypeToInterface(text);
	}

	@Override
	public void setText(String text) {
		this.text = convertInterfaceToType(text);
	}

	@Override
	public String getAttributesJson() {
		return convertTypeToInterface(attributes_json);
	}

	@Override
	public void setAttributesJson(String attributes_json) {
		this.attributes_json = convertInterfaceToType(attributes_json);
	}

	@Override
	public IMedia[] getMedia() {
		// The media array is converted one array at a time, with IMedia[].class on the way out and
		// Media[].class on the way in.
		return convertTypeToInterfaceArray(media, IMedia[].class);
	}

	@Override
	public void setMedia(IMedia[] media) {
		this.media = convertInterfaceToTypeArray(media, Media[].class);
	}

	
	/**
	 * Names IComment as the interface through which this model is exposed.
	 */
	@Override
	public Class tikNativeInterface() {
		return IComment.class;
	}
	
	/**
	 * Gives a C++-style qualified type name for this model as a plain string.
	 */
	private String tikCPPType() {
		return "Tik::Model::Comment";
	}
	
}
