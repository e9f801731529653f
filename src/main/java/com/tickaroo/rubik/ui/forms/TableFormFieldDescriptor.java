/*
 * Holds a header row and an array of rows for a table element, both fixed at construction.
 */
package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.tables.IHeaderRow;
import com.tickaroo.apimodel.tables.IRow;

@JsType
public class TableFormFieldDescriptor extends AbstractFormElementDescriptor {

	private final IHeaderRow headerRow;

	private final IRow[] rows;

	@JsExport
	public TableFormFieldDescriptor(IHeaderRow headerRow, IRow[] rows) {
		// Implicit no-arg super gives the table a generated id and an empty title.
		this.headerRow = headerRow;
		this.rows = rows;
	}

	public IHeaderRow getHeaderRow() {
		return headerRow;
	}

	public IRow[] getRows() {
		return rows;
	}

}
