/*
 * Base for the video events: it adds a media id to the IEvent fields, and the complete, error,
 * load, play and progress events inherit it.
 */
package com.tickaroo.apimodel.analytics;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IAbstractVideoEvent extends IEvent, IModel
{
  @JsProperty ("media_id")
  String getMediaId();

  @JsProperty ("media_id")
  void setMediaId(String value);
}
