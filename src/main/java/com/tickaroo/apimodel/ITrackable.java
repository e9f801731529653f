/*
 * Gives any implementing object a trackable property holding an ITrackAction, and extends
 * Serializable so that implementations can also be serialized.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;

/**
 * ITrackable as regard to the Api.
 */
@JsType
public interface ITrackable extends Serializable, IModel {

	@JsProperty("trackable")
	public ITrackAction getTrackable();

	@JsProperty("trackable")
	public void setTrackable(ITrackAction trackable);
}
