/*
 * Common base of each event interface in this package. It holds identifiers for client, device and
 * session, the ingest_ and ua_ request details, and the ts and ts_ms timestamps. IEventBatch
 * bundles events of this type, and each specific event interface adds its own fields on top.
 */
package com.tickaroo.apimodel.analytics;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IEvent extends IApiObject, IModel
{
  /**
   * Accessors are camelCase in Java, but each is bound to the snake_case name given in JsProperty,
   * which is the name JavaScript sees.
   */
  @JsProperty ("client_id")
  String getClientId();

  @JsProperty ("device_id")
  String getDeviceId();

  @JsProperty ("ingest_origin")
  String getIngestOrigin();

  @JsProperty ("ingest_referer")
  String getIngestReferer();

  /**
   * ingest_ts and ingest_ts_ms are separate int properties, as are ts and ts_ms below; nothing
   * here derives one from the other, so each must be set on its own.
   */
  @JsProperty ("ingest_ts")
  int getIngestTs();

  @JsProperty ("ingest_ts_ms")
  int getIngestTsMs();

  @JsProperty ("ingest_useragent")
  String getIngestUseragent();

  @JsProperty ("session_id")
  String getSessionId();

  @JsProperty ("ts")
  int getTs();

  @JsProperty ("ts_ms")
  int getTsMs();

  @JsProperty ("ua_locale")
  String getUaLocale();

  @JsProperty ("ua_location")
  String getUaLocation();

  @JsProperty ("ua_referer")
  String getUaReferer();

  /**
   * The setters mirror the getters above one for one, in the same order, and each is bound to the
   * same JS property name.
   */
  @JsProperty ("client_id")
  void setClientId(String value);

  @JsProperty ("device_id")
  void setDeviceId(String value);

  @JsProperty ("ingest_origin")
  void setIngestOrigin(String value);

  @JsProperty ("ingest_referer")
  void setIngestReferer(String value);

  @JsProperty ("ingest_ts")
  void setIngestTs(int value);

  @JsProperty ("ingest_ts_ms")
  void setIngestTsMs(int value);

  @JsProperty ("ingest_useragent")
  void setIngestUseragent(String value);

  @JsProperty ("session_id")
  void setSessionId(String value);

  @JsProperty ("ts")
  void setTs(int value);

  @JsProperty ("ts_ms")
  void setTsMs(int value);

  @JsProperty ("ua_locale")
  void setUaLocale(String value);

  @JsProperty ("ua_location")
  void setUaLocation(String value);

  @JsProperty ("ua_referer")
  void setUaReferer(String value);
}
