/*
 * Cacheable row item pairing a name and a selected flag with one nested table row and an array of
 * appearance strings. Camel-case Java names map to snake-case JavaScript properties such as
 * item_appearance and table_row.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITabbedTableRowItem extends IAbstractRow, ICacheable, IModel {

    //region getters/setters
    @JsProperty("item_appearance")
    String[] getItemAppearance();

    @JsProperty("name")
    String getName();

    @JsProperty("selected")
    boolean getSelected();

    @JsProperty("table_row")
    ITableRow getTableRow();

    @JsProperty("item_appearance")
    void setItemAppearance(String[] itemAppearance);

    @JsProperty("name")
    void setName(String name);

    @JsProperty("selected")
    void setSelected(boolean selected);

    @JsProperty("table_row")
    void setTableRow(ITableRow tableRow);
    //endregion
}
