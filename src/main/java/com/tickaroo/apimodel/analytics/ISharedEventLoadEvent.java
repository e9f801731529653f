/*
 * Records a load of shared content by sharing id and ticker id. It uses the same found_content,
 * loadreason and loadtype fields as ITickerLoadEvent.
 */
package com.tickaroo.apimodel.analytics;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ISharedEventLoadEvent extends IEvent, IModel
{
  /**
   * found_content is a primitive boolean, so it cannot be null; a load that found nothing is
   * recorded as false.
   */
  @JsProperty ("found_content")
  boolean getFoundContent();

  @JsProperty ("loadreason")
  LoadReason getLoadreason();

  @JsProperty ("loadtype")
  LoadType getLoadtype();

  @JsProperty ("sharing_id")
  String getSharingId();

  @JsProperty ("ticker_id")
  String getTickerId();

  @JsProperty ("found_content")
  void setFoundContent(boolean value);

  @JsProperty ("loadreason")
  void setLoadreason(LoadReason value);

  @JsProperty ("loadtype")
  void setLoadtype(LoadType value);

  @JsProperty ("sharing_id")
  void setSharingId(String value);

  @JsProperty ("ticker_id")
  void setTickerId(String value);
}
