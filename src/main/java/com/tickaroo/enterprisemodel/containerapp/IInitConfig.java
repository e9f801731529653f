/*
 * Describes an initial configuration as a JavaScript-visible object made of a name, store URLs for
 * Android and iOS, and a nested credentials object.
 */
package com.tickaroo.enterprisemodel.containerapp;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.enterprisemodel.IAbstractModel;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IInitConfig extends IAbstractModel, IModel {

  @JsProperty("android_store_url")
  String getAndroidStoreUrl();

  /**
   * Nested object following the ICredentials shape, so the client id is read as
   * getCredentials().getClientId().
   */
  @JsProperty("credentials")
  ICredentials getCredentials();

  @JsProperty("ios_store_url")
  String getIosStoreUrl();

  @JsProperty("name")
  String getName();

  @JsProperty("android_store_url")
  void setAndroidStoreUrl(String android_store_url);

  @JsProperty("credentials")
  void setCredentials(ICredentials credentials);

  @JsProperty("ios_store_url")
  void setIosStoreUrl(String ios_store_url);

  @JsProperty("name")
  void setName(String name);

}
