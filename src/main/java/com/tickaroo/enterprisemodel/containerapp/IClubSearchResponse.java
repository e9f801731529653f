/*
 * Describes a club search reply as a JavaScript-visible object holding the query string, an array
 * of results and support contact details. Each getter and setter pair is bound to one JSON key, so
 * both read and write the same property.
 */
package com.tickaroo.enterprisemodel.containerapp;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.enterprisemodel.IAbstractModel;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IClubSearchResponse extends IAbstractModel, IModel {

  // region json properties

  @JsProperty("q")
  String getQ();

  /**
   * Each element follows the IClubSearchResult shape.
   */
  @JsProperty("results")
  IClubSearchResult[] getResults();

  @JsProperty("support_email")
  String getSupportEmail();

  @JsProperty("support_phone")
  String getSupportPhone();

  @JsProperty("q")
  void setQ(String q);

  @JsProperty("results")
  void setResults(IClubSearchResult[] results);

  @JsProperty("support_email")
  void setSupportEmail(String supportEmail);

  @JsProperty("support_phone")
  void setSupportPhone(String supportPhone);

  // endregion json properties

}
