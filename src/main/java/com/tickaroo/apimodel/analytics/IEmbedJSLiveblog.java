/*
 * An event describing how a liveblog embed was set up: script version, locale, ticker id and the
 * opt_ flags and strings. Each value is a getter and setter pair bound to one JS property name.
 */
package com.tickaroo.apimodel.analytics;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IEmbedJSLiveblog extends IEvent, IModel
{
  @JsProperty ("js_version")
  String getJsVersion();

  @JsProperty ("locale")
  String getLocale();

  /**
   * The four opt_ flags (custom ads, reverse, sharing, tracking) are primitive booleans, while
   * opt_event_id and opt_event_meta are Strings that can hold null.
   */
  @JsProperty ("opt_custom_ads")
  boolean getOptCustomAds();

  @JsProperty ("opt_event_id")
  String getOptEventId();

  @JsProperty ("opt_event_meta")
  String getOptEventMeta();

  @JsProperty ("opt_reverse")
  boolean getOptReverse();

  @JsProperty ("opt_sharing")
  boolean getOptSharing();

  @JsProperty ("opt_tracking")
  boolean getOptTracking();

  @JsProperty ("ticker_id")
  String getTickerId();

  /**
   * The setters follow in the same order as the getters above, one for each property.
   */
  @JsProperty ("js_version")
  void setJsVersion(String value);

  @JsProperty ("locale")
  void setLocale(String value);

  @JsProperty ("opt_custom_ads")
  void setOptCustomAds(boolean value);

  @JsProperty ("opt_event_id")
  void setOptEventId(String value);

  @JsProperty ("opt_event_meta")
  void setOptEventMeta(String value);

  @JsProperty ("opt_reverse")
  void setOptReverse(boolean value);

  @JsProperty ("opt_sharing")
  void setOptSharing(boolean value);

  @JsProperty ("opt_tracking")
  void setOptTracking(boolean value);

  @JsProperty ("ticker_id")
  void setTickerId(String value);
}
