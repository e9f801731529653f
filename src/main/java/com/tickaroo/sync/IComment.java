/*
 * Models a comment as a JS object: an _id, the IEvent it is attached to, created and updated
 * integers, an IEditor, a refid and reftype pair, text, media, a JSON attributes string and a
 * local_status integer.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IComment extends IWriteModel {

	@JsProperty("_id")
    public String get_id();

	@JsProperty("_id")
    public void set_id(String _id);

	@JsProperty("event")
    public IEvent getEvent();

	@JsProperty("event")
    public void setEvent(IEvent event);

	@JsProperty("created_at")
    public int getCreatedAt();

	@JsProperty("created_at")
    public void setCreatedAt(int createdAt);

	@JsProperty("updated_at")
    public int getUpdatedAt();

	@JsProperty("updated_at")
    public void setUpdatedAt(int updatedAt);

	@JsProperty("editor")
    public IEditor getEditor();

	@JsProperty("editor")
    public void setEditor(IEditor editor);

	/**
	 * refid and reftype are plain strings with no typed link, unlike event, which holds a full
	 * IEvent object.
	 */
	@JsProperty("refid")
    public String getRefid();

	@JsProperty("refid")
    public void setRefid(String refid);

	@JsProperty("reftype")
    public String getReftype();

	@JsProperty("reftype")
    public void setReftype(String reftype);

	@JsProperty("text")
    public String getText();

	@JsProperty("text")
    public void setText(String text);

	@JsProperty("media")
    public IMedia[] getMedia();

	@JsProperty("media")
    public void setMedia(IMedia[] media);

	/**
	 * attributes_json holds JSON as a String, so callers parse and serialize it themselves; the
	 * interface does no conversion.
	 */
	@JsProperty("attributes_json")
    public String getAttributesJson();

	@JsProperty("attributes_json")
    public void setAttributesJson(String attributesJson);

	/**
	 * local_status uses the same int key as IBasicModel, though IComment extends only IWriteModel
	 * and not that interface.
	 */
	@JsProperty("local_status")
    public int getLocalStatus();

	@JsProperty("local_status")
    public void setLocalStatus(int localStatus);

}
