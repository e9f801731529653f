/*
 * Describes an item list form field over actionable row items that reuses the IItemListFormField
 * interface but, unlike ItemListFormFieldDescriptor, carries no sortable flag or other extra
 * state.
 */
package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikActionableRowItem;
import com.tickaroo.rubik.ui.create.AbstractFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IItemListFormField;

@JsType
public class SelectItemListFormFieldDescriptor extends AbstractFormFieldDescriptor<IRubikActionableRowItem[], IItemListFormField> {

	public SelectItemListFormFieldDescriptor(String id, String title, IRubikActionableRowItem[] items) {
		super(IItemListFormField.class, id, title, items);
	}

}
