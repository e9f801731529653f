/*
 * Table field that is redrawn whole from a header row and rows, or refreshed for one column
 * through updateTableCell.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.tables.IColumn;
import com.tickaroo.apimodel.tables.IHeaderRow;
import com.tickaroo.apimodel.tables.IRow;

@JsType
public interface ITableFormField extends IFormField {

    void updateTable(IHeaderRow headerRow, IRow[] rows);

    void updateTableCell(IColumn column);
}
