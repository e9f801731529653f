/*
 * Adds one placement string, exposed to JavaScript as "placement_id", to the inherited IAbstractAd
 * fields.
 */
package com.tickaroo.apimodel.ad;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Represents a Facebook ad
 */
@JsType
public interface IFacebookAd extends IAbstractAd, IModel
{
  @JsProperty ("placement_id")
  String getPlacementId();

  @JsProperty ("placement_id")
  void setPlacementId(String value);
}
