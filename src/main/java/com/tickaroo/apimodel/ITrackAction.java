package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.analytics.IEvent;
import com.tickaroo.sharedmodel.IModel;

/**
 * ITrackAction as regard to the Api.
 * This is a Trackable where the event-attribute of the trackable can be set to specify the event.
 */
@JsType
public interface ITrackAction extends IAbstractAction, IModel {

	/**
	 * The event is taken from the analytics package, not from this one.
	 */
	@JsProperty("event")
	public IEvent getEvent();

	@JsProperty("event")
	public void setEvent(IEvent event);
}
