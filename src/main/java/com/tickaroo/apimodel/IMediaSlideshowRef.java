/*
 * Reference to a slideshow, holding a media id plus refid and reftype strings, each bound to a
 * JavaScript property of the same name.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IMediaSlideshowRef extends IAbstractRef, IModel {
	@JsProperty("media_id")
	String getMediaId();
	@JsProperty("refid")
	String getRefid();
	@JsProperty("reftype")
	String getReftype();
	@JsProperty("media_id")
	void setMediaId(String mediaId);
	@JsProperty("refid")
	void setRefid(String refid);
	@JsProperty("reftype")
	void setReftype(String reftype);
}
