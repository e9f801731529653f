/*
 * Adds client, format and placement strings to the shared IAbstractAd fields for an Adsense ad.
 */
package com.tickaroo.apimodel.ad;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Represents an Adsense ad.
 */
@JsType
public interface IAdsenseAd extends IAbstractAd, IModel
{
  /**
   * Each getter pairs with the setter of the same JS name below; for example, getClientId and
   * setClientId both map to "client_id".
   */
  @JsProperty ("client_id")
  String getClientId();

  @JsProperty ("format")
  String getFormat();

  @JsProperty ("placement_id")
  String getPlacementId();

  @JsProperty ("client_id")
  void setClientId(String value);

  @JsProperty ("format")
  void setFormat(String value);

  @JsProperty ("placement_id")
  void setPlacementId(String value);
}
