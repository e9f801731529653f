/*
 * Carries support email and phone strings as a JavaScript-visible object, using the same JSON keys
 * "support_email" and "support_phone" that IClubSearchResponse also exposes.
 */
package com.tickaroo.enterprisemodel.wizard;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.enterprisemodel.IAbstractModel;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ISupportContact extends IAbstractModel, IModel {

  @JsProperty("support_email")
  String getSupportEmail();

  @JsProperty("support_phone")
  String getSupportPhone();

  @JsProperty("support_email")
  void setSupportEmail(String supportEmail);

  @JsProperty("support_phone")
  void setSupportPhone(String supportPhone);
}
