/*
 * Row type whose items are tabbed table row items, so each entry in the array carries its own
 * nested table row.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITabbedTableRow extends IAbstractRow, IModel {

    //region getters/setters
    @JsProperty("items")
    ITabbedTableRowItem[] getItems();

    @JsProperty("items")
    void setItems(ITabbedTableRowItem[] items);
    //endregion
}
