/*
 * An error event from the embed script that carries its category, script version, message and
 * ticker id.
 */
package com.tickaroo.apimodel.analytics;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IEmbedJSError extends IEvent, IModel
{
  /**
   * Category is typed as EmbedJSErrorCategory, so it holds one of that enum's four constants or
   * null.
   */
  @JsProperty ("category")
  EmbedJSErrorCategory getCategory();

  @JsProperty ("js_version")
  String getJsVersion();

  @JsProperty ("message")
  String getMessage();

  @JsProperty ("ticker_id")
  String getTickerId();

  @JsProperty ("category")
  void setCategory(EmbedJSErrorCategory value);

  @JsProperty ("js_version")
  void setJsVersion(String value);

  @JsProperty ("message")
  void setMessage(String value);

  @JsProperty ("ticker_id")
  void setTickerId(String value);
}
