/*
 * No-op delegate: both callbacks ignore their input, for places that require a delegate but need
 * no reaction.
 */
package com.tickaroo.rubik.ui.forms;

import com.tickaroo.rubik.ui.forms.client.IFormField;

public class NullFormFieldDelegate<T extends IFormField> implements IFormFieldDelegate<T> {

	@Override
	public void setFormField(T field) {
		// Just do nothing
	}

	@Override
	public void formFieldValueChanged() {
		// Just do nothing
	}
}
