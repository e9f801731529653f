/*
 * Row wrapping exactly one IRowMediaItem, read and written through the JavaScript property media.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IMediaItemRow extends IAbstractRow, IModel {
	@JsProperty("media")
	IRowMediaItem getMedia();
	@JsProperty("media")
	void setMedia(IRowMediaItem media);
}
