/*
 * Creates a form field whose value type is T from the given form presenter; implementations choose
 * the concrete field.
 */
package com.tickaroo.rubik.ui.forms;

import com.tickaroo.rubik.ui.forms.client.IFormField;
import com.tickaroo.rubik.ui.forms.client.IFormPresenter;

public interface IFormFieldFactory<T, FP extends IFormPresenter> {

	public IFormField<T> createFormField(FP formPresenter);

}
