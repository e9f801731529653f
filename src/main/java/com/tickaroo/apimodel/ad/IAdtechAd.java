package com.tickaroo.apimodel.ad;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Represents an ad from adtech provider
 */
@JsType
public interface IAdtechAd extends IAbstractAd, IModel
{
  /**
   * Placement Id (pid).
   */
  @JsProperty ("placement_id")
  String getPlacementId();

  /**
   * Size Id (id). Optional, same as size for most providers
   */
  @JsProperty ("size_id")
  String getSizeId();

  /**
   * The setter must use the same JSON key as its getter above, or the value is written to a
   * different property.
   */
  @JsProperty ("placement_id")
  void setPlacementId(String value);

  /**
   * The size id may be left null when it equals the size.
   */
  @JsProperty ("size_id")
  void setSizeId(String value);
}
