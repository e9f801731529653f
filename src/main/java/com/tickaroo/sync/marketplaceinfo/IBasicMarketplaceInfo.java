/*
 * JavaScript-facing contract for marketplace info, which exposes a detail string and a nested
 * pricing object as the JS properties detail and pricing through paired accessors.
 */
package com.tickaroo.sync.marketplaceinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IPricing;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface IBasicMarketplaceInfo extends IWriteModel {

  @JsProperty("detail")
  String getDetail();

  @JsProperty("detail")
  void setDetail(String detail);

  @JsProperty("pricing")
  IPricing getPricing();

  @JsProperty("pricing")
  void setPricing(IPricing pricing);
}
