package com.tickaroo.apimodel.analytics;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Event describing an error during ticker loading
 */
@JsType
public interface ITickerLoadError extends IEvent, IModel
{
  /**
   * Error message. If the error happens on server side, this contains the servers error message.
   * Otherwise it just contains the xhr error message.
   */
  @JsProperty ("error")
  String getError();

  /**
   * These follow the same load fields as ITickerLoadEvent, so an error can be matched to the load
   * that failed.
   */
  @JsProperty ("loadreason")
  LoadReason getLoadreason();

  /**
   * Tells which kind of load failed: init, refresh or more.
   */
  @JsProperty ("loadtype")
  LoadType getLoadtype();

  /**
   * The id of the ticker that failed to load.
   */
  @JsProperty ("ticker_id")
  String getTickerId();

  /**
   * Error message. If the error happens on server side, this contains the servers error message.
   * Otherwise it just contains the xhr error message.
   */
  @JsProperty ("error")
  void setError(String value);

  @JsProperty ("loadreason")
  void setLoadreason(LoadReason value);

  @JsProperty ("loadtype")
  void setLoadtype(LoadType value);

  @JsProperty ("ticker_id")
  void setTickerId(String value);
}
