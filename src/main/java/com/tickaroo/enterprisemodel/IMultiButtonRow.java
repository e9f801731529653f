/*
 * Row that holds an array of button items. Appearance is declared again here from IAppearable so
 * that it is bound to the JavaScript property appearance.
 */
package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.sharedmodel.IModel;

@JsType public interface IMultiButtonRow extends IAbstractRow, IAppearable, IModel {

  @Override
  @JsProperty("appearance") String[] getAppearance();

  /**
   * Each entry is one button with its own type and disabled flag.
   */
  @JsProperty("items") IMultiButtonItem[] getItems();

  @Override
  @JsProperty("appearance") void setAppearance(String[] appearance);

  @JsProperty("items") void setItems(IMultiButtonItem[] items);
}
