/*
 * An event for a viewed media item that ties a media id and subtype to a ticker id and the reason
 * for the load.
 */
package com.tickaroo.apimodel.analytics;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IMediaViewEvent extends IEvent, IModel
{
  /**
   * LoadReason holds init, auto or user; unlike the ticker load events, this event has no
   * LoadType.
   */
  @JsProperty ("loadreason")
  LoadReason getLoadreason();

  @JsProperty ("media_id")
  String getMediaId();

  @JsProperty ("subtype")
  String getSubtype();

  @JsProperty ("ticker_id")
  String getTickerId();

  @JsProperty ("loadreason")
  void setLoadreason(LoadReason value);

  @JsProperty ("media_id")
  void setMediaId(String value);

  @JsProperty ("subtype")
  void setSubtype(String value);

  @JsProperty ("ticker_id")
  void setTickerId(String value);
}
