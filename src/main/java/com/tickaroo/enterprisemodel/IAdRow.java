package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.enterprisemodel.ad.IMelsalix;
import com.tickaroo.sharedmodel.IModel;

/**
 * Row that embeds an ad, typed as IMelsalix rather than the generic IAd.
 */
@JsType public interface IAdRow extends IAbstractRow, IModel {

  /**
   * This returns a ad resource.
   *
   * @return a {@link IMelsalix ad}
   */
  @JsProperty("ad") IMelsalix getAd();

  /**
   * This sets a ad resource.
   */
  @JsProperty("ad") void setAd(IMelsalix ad);
}
