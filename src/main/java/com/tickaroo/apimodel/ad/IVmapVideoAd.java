/*
 * A video ad whose only extra property is a URL, read and written through the JS name "url".
 */
package com.tickaroo.apimodel.ad;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IVmapVideoAd extends IAbstractVideoAd, IModel
{
  @JsProperty ("url")
  String getUrl();

  @JsProperty ("url")
  void setUrl(String value);
}
