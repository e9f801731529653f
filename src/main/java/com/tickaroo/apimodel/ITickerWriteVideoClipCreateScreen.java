/*
 * Extends IScreen with one field, the ISimpleEventRow stored under the event key, which the
 * video-clip-create screen reads and writes through this getter and setter pair.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Represents the Screen-Interface for the write-video-clip-create view type
 */
@JsType
public interface ITickerWriteVideoClipCreateScreen extends IScreen, IModel {

	@JsProperty("event")
	public ISimpleEventRow getEvent();

	@JsProperty("event")
	public void setEvent(ISimpleEventRow event);
}
