/*
 * Describes a tag list form field whose value is an array of actionable row items, with a sortable
 * flag set once at construction; it is not annotated @JsType.
 */
package com.tickaroo.rubik.ui.forms;

import com.tickaroo.apimodel.IRubikActionableRowItem;
import com.tickaroo.rubik.ui.create.AbstractFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.ITagListFormField;

public class TagListFormFieldDescriptor extends AbstractFormFieldDescriptor<IRubikActionableRowItem[], ITagListFormField> {

	private final boolean isSortable;

	public TagListFormFieldDescriptor(String id, String title, IRubikActionableRowItem[] items, boolean isSortable) {
		super(ITagListFormField.class, id, title, items);
		this.isSortable = isSortable;
	}

	public boolean isSortable() {
		return isSortable;
	}
}
