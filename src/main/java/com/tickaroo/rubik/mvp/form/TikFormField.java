/*
 * Generic base for a form field that holds a descriptor, a delegate to be told of changes, and a
 * value of type T. The value is seeded from the descriptor default when a descriptor is given, and
 * subclasses add views and may override setValue and getValue.
 */
package com.tickaroo.rubik.mvp.form;

import android.content.Context;
import android.widget.Toast;

import com.tickaroo.rubik.ui.create.AbstractFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;

public abstract class TikFormField<T> extends TikForm implements IFormField<T> {
	protected AbstractFormFieldDescriptor<T, ?> descriptor;
	protected IFormFieldDelegate delegate;
	protected T value;

	public TikFormField(IFormFieldGroup group, AbstractFormFieldDescriptor<T, ?> descriptor, IFormFieldDelegate delegate) {
		super(group);
		this.descriptor = descriptor;
		this.delegate = delegate;
		if (descriptor != null) {
			this.value = descriptor.getDefaultValue();
		}
	}

	@Override
	public void setValue(T event) {
		this.value = event;

	}

	@Override
	public T getValue() {
		return value;
	}

	/**
	 * A null message is ignored; the context must not be null, because its application context is
	 * used to show the Toast.
	 */
	protected void showToastError(String errorMessage, Context context) {
		if (errorMessage == null) {
			return;
		}
		Toast.makeText(context.getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
	}

}
