package com.tickaroo.apimodel.ad;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Represents an html fragment that should be injected in the page.
 */
@JsType
public interface IHtmlAd extends IAbstractAd, IModel
{
  /**
   * Expected height (informational for layouting). 0 means unknown
   */
  @JsProperty ("height")
  int getHeight();

  /**
   * HTML-Source of the ad.
   */
  @JsProperty ("html")
  String getHtml();

  /**
   * Expected height (informational for layouting). 0 means unknown
   */
  @JsProperty ("height")
  void setHeight(int value);

  /**
   * HTML-Source of the ad.
   */
  @JsProperty ("html")
  void setHtml(String value);
}
