package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * Enterprise screen config adding navigation colors and ad publisher settings to the apimodel
 * config.
 */
@JsType public interface IScreenConfig extends com.tickaroo.apimodel.IScreenConfig, IModel {

  /**
   * This returns the color for the navigation bar.
   */
  @JsProperty("nav_color") String getNavColor();

  /**
   * This sets the color for the navigation bar.
   */
  @JsProperty("nav_color") void setNavColor(String navColor);

  /**
   * This returns the color for the navigation icons.
   */
  @JsProperty("nav_font_color") String getNavFontColor();

  /**
   * This sets the color for the navigation icons.
   */
  @JsProperty("nav_font_color") void setNavFontColor(String navFontColor);

  /**
   * This returns the id of the ad publisher.
   */
  @JsProperty("ad_publisher_string") String getAdPublisherString();

  /**
   * This sets the ad publisher string.
   */
  @JsProperty("ad_publisher_string") void setAdPublisherString(String adPublisherString);

  /**
   * This returns the id of the ad publisher for interstitial ads.
   */
  @JsProperty("interstitial_ad_publisher_string") String getInterstitialAdPublisherString();

  /**
   * This sets the ad publisher string for interstitial ads.
   */
  @JsProperty("interstitial_ad_publisher_string") void setInterstitialAdPublisherString(String interstitialAdPublisherString);

  /**
   * This returns the minimal time between two interstitial ads.
   */
  @JsProperty("interstitial_ad_time_range") int getInterstitialAdTimeRange();

  /**
   * This sets the time range for interstitial ads.
   */
  @JsProperty("interstitial_ad_time_range") void setInterstitialAdTimeRange(int interstitialAdTimeRange);
}
