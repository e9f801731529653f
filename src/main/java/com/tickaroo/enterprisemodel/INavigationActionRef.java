/*
 * Actionable reference that carries only a navigation id, which is read and written through the
 * JavaScript property navigation_id.
 */
package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IActionable;
import com.tickaroo.sharedmodel.IModel;

@JsType public interface INavigationActionRef extends IAbstractRef, IActionable, IModel {

  @JsProperty("navigation_id") String getNavigationId();

  @JsProperty("navigation_id") void setNavigationId(String navigationId);
}
