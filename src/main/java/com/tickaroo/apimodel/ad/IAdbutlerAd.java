/*
 * Describes an Adbutler ad: it adds keyword and placement properties to the fields it inherits
 * from IAbstractAd.
 */
package com.tickaroo.apimodel.ad;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Represents an Adbutler ad
 */
@JsType
public interface IAdbutlerAd extends IAbstractAd, IModel
{
  /**
   * The getter and setter share the JS name "keywords", so JavaScript sees a single array
   * property.
   */
  @JsProperty ("keywords")
  String[] getKeywords();

  @JsProperty ("placement_id")
  String getPlacementId();

  @JsProperty ("keywords")
  void setKeywords(String[] value);

  @JsProperty ("placement_id")
  void setPlacementId(String value);
}
