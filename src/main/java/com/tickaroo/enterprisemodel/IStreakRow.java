/*
 * Row that holds an array of streak items, exposed to JavaScript under the property items.
 */
package com.tickaroo.enterprisemodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.sharedmodel.IModel;

@JsType public interface IStreakRow extends IAbstractRow, IModel {

  @JsProperty("items") IStreakRowItem[] getItems();

  @JsProperty("items") void setItems(IStreakRowItem[] items);
}
