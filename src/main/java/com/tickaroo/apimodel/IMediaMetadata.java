/*
 * Width, height and duration of a media item as int properties, with the duration under
 * duration_ms.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IMediaMetadata extends IApiObject, IModel {
	/**
	 * As a signed int, duration_ms tops out at 2147483647 milliseconds, about 24.8 days.
	 */
	@JsProperty("duration_ms")
	int getDurationMs();
	@JsProperty("height")
	int getHeight();
	@JsProperty("width")
	int getWidth();
	@JsProperty("duration_ms")
	void setDurationMs(int durationMs);
	@JsProperty("height")
	void setHeight(int height);
	@JsProperty("width")
	void setWidth(int width);
}
