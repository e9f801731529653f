/*
 * Pairs a ticker id with why it loaded (LoadReason) and how it loaded (LoadType), plus whether
 * content was found. ITickerLoadError carries the same fields but has an error text in place of
 * found_content.
 */
package com.tickaroo.apimodel.analytics;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Event describing a successfully loaded ticker
 */
@JsType
public interface ITickerLoadEvent extends IEvent, IModel
{
  @JsProperty ("found_content")
  boolean getFoundContent();

  @JsProperty ("loadreason")
  LoadReason getLoadreason();

  @JsProperty ("loadtype")
  LoadType getLoadtype();

  @JsProperty ("ticker_id")
  String getTickerId();

  @JsProperty ("found_content")
  void setFoundContent(boolean value);

  @JsProperty ("loadreason")
  void setLoadreason(LoadReason value);

  @JsProperty ("loadtype")
  void setLoadtype(LoadType value);

  @JsProperty ("ticker_id")
  void setTickerId(String value);
}
