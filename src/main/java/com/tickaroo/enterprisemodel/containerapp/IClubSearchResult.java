/*
 * Describes one club found by a search as a JavaScript-visible object. Getters and setters that
 * share a JSON key read and write the same underlying property, so a value set through one is seen
 * through the other.
 */
package com.tickaroo.enterprisemodel.containerapp;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.enterprisemodel.IAbstractModel;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IClubSearchResult extends IAbstractModel, IModel {

  // region json properties

  @JsProperty("_id")
  String get_id();

  @JsProperty("title")
  String getTitle();

  @JsProperty("distance_text")
  String getDistanceText();

  @JsProperty("image")
  String getImage();

  @JsProperty("app_id")
  String getAppId();

  @JsProperty("app_state")
  String getAppState();

  @JsProperty("generator_url")
  String getGeneratorUrl();

  @JsProperty("faq_url")
  String getFaqUrl();

  /**
   * Coordinates are typed as strings here, so any numeric use needs parsing by the caller.
   */
  @JsProperty("longitude")
  String getLongitude();

  @JsProperty("latitude")
  String getLatitude();

  // endregion json properties


  @JsProperty("_id")
  void set_id(String id);

  /**
   * These setters mirror the getters above key for key, including "_id", so a value set is read
   * back under the same name.
   */
  @JsProperty("title")
  void setTitle(String title);

  @JsProperty("distance_text")
  void setDistanceText(String distanceText);

  @JsProperty("image")
  void setImage(String image);

  @JsProperty("app_id")
  void setAppId(String appId);

  @JsProperty("app_state")
  void setAppState(String appState);

  @JsProperty("generator_url")
  void setGeneratorUrl(String generatorUrl);

  @JsProperty("faq_url")
  void setFaqUrl(String faqUrl);

  @JsProperty("longitude")
  void setLongitude(String longitude);

  @JsProperty("latitude")
  void setLatitude(String latitude);
}
