/*
 * Holds a client identifier under the JSON key "client_id", exposed to JavaScript through one
 * getter and setter pair.
 */
package com.tickaroo.enterprisemodel.containerapp;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.enterprisemodel.IAbstractModel;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ICredentials extends IAbstractModel, IModel {

  @JsProperty("client_id")
  String getClientId();

  @JsProperty("client_id")
  void setClientId(String clientId);

}
