package com.tickaroo.apimodel.analytics;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Represents an error that occured during video parsing / playback.
 */
@JsType
public interface IVideoErrorEvent extends IAbstractVideoEvent, IModel
{
  /**
   * Error message. Can be an empty string if no error message was returned by the provider.
   */
  @JsProperty ("msg")
  String getMsg();

  /**
   * Error message. Can be an empty string if no error message was returned by the provider.
   */
  @JsProperty ("msg")
  void setMsg(String value);
}
