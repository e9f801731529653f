/*
 * Exported to JavaScript, this factory builds a checkbox field inside a given form group from its
 * descriptor and a field delegate.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.rubik.ui.create.CheckBoxFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.ICheckBoxFormField;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;

@JsExport
public interface ICheckboxFormFieldPresenter {

  ICheckBoxFormField createCheckBoxFormField(IFormFieldGroup group, CheckBoxFormFieldDescriptor descriptor, IFormFieldDelegate delegate);

}
