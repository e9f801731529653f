/*
 * Describes an item list form field whose value is an array of actionable row items, adding only a
 * flag that says whether the items may be sorted.
 */
package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikActionableRowItem;
import com.tickaroo.rubik.ui.create.AbstractFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IItemListFormField;

@JsType
public class ItemListFormFieldDescriptor extends AbstractFormFieldDescriptor<IRubikActionableRowItem[], IItemListFormField> {

	private final boolean isSortable;

	public ItemListFormFieldDescriptor(String id, String title, IRubikActionableRowItem[] items, boolean isSortable) {
		// Uses the parent's four-argument form, so no editable or required flag is passed from
		// here.
		super(IItemListFormField.class, id, title, items);
		this.isSortable = isSortable;
	}

	/**
	 * Returns true when the items in this ItemListFormField can be sorted otherwise false.
	 */
	public boolean isSortable() {
		return isSortable;
	}
}
