/*
 * Exposes a single integer count to JavaScript as the property "count", read and written through
 * the paired accessors below.
 */
package com.tickaroo.enterprisemodel.containerapp;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.enterprisemodel.IAbstractModel;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IClubCount extends IAbstractModel, IModel {

  @JsProperty("count")
  int getCount();

  @JsProperty("count")
  void setCount(int count);

}
