/*
 * Marks a finished video; its only data is the inherited media id and IEvent fields.
 */
package com.tickaroo.apimodel.analytics;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IVideoCompleteEvent extends IAbstractVideoEvent, IModel
{
}
