package com.tickaroo.apimodel.analytics;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IConferenceLoadEvent extends IEvent, IModel
{
  /**
   * A primitive boolean, so a missing field reads as false rather than null.
   */
  @JsProperty ("found_content")
  boolean getFoundContent();

  /**
   * An enum-typed property. Unknown wire values depend on LoadReason.fromInternalValue, which
   * yields null.
   */
  @JsProperty ("loadreason")
  LoadReason getLoadreason();

  @JsProperty ("loadtype")
  LoadType getLoadtype();

  /**
   * The ids of the tickers this liveshow loaded
   */
  @JsProperty ("ticker_ids")
  String[] getTickerIds();

  /**
   * The setters must mirror the getters' keys exactly, one pair per property.
   */
  @JsProperty ("found_content")
  void setFoundContent(boolean value);

  @JsProperty ("loadreason")
  void setLoadreason(LoadReason value);

  @JsProperty ("loadtype")
  void setLoadtype(LoadType value);

  /**
   * The ids of the tickers this liveshow loaded
   */
  @JsProperty ("ticker_ids")
  void setTickerIds(String[] value);
}
