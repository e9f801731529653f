package com.tickaroo.apimodel.analytics;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Represents a loading event when the video player is ready to start.
 */
@JsType
public interface IVideoLoadEvent extends IAbstractVideoEvent, IModel
{
}
