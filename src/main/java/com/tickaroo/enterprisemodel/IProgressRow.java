package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.sharedmodel.IModel;

/**
 * Instances of {@link IProgressRow} are responsible for showing a list of progress items.
 */
@JsType public interface IProgressRow extends IAbstractRow, IModel {

  /**
   * Progress items in array order, each with its own state.
   */
  @JsProperty("items") IProgressRowItem[] getItems();

  @JsProperty("items") void setItems(IProgressRowItem[] items);
}
