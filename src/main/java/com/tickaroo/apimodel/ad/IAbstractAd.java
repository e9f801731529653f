package com.tickaroo.apimodel.ad;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.ITrackable;
import com.tickaroo.sharedmodel.IModel;

/**
 * Represents an abstract ad.
 */
@JsType
public interface IAbstractAd extends IApiObject, ITrackable, IModel
{
  /**
   * Probability a specific ad should be displayed in the total sum of ad slots.
   */
  @JsProperty ("probability")
  int getProbability();

  /**
   * Probability a specific ad should be displayed in the total sum of ad slots.
   */
  @JsProperty ("probability")
  void setProbability(int value);
}
