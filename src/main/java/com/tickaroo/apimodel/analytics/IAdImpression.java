/*
 * Records an ad view as an event that carries an ad type string and a reference to what was
 * viewed.
 */
package com.tickaroo.apimodel.analytics;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.sharedmodel.IModel;

/**
 * Represents an ad view.
 */
@JsType
public interface IAdImpression extends IEvent, IModel
{
  /**
   * The ad type is a plain String rather than one of the ad interfaces, so any text can be stored
   * here.
   */
  @JsProperty ("ad_type")
  String getAdType();

  /**
   * Reference of view
   */
  @JsProperty ("ref")
  IAbstractRef getRef();

  @JsProperty ("ad_type")
  void setAdType(String value);

  /**
   * Reference of view
   */
  @JsProperty ("ref")
  void setRef(IAbstractRef value);
}
