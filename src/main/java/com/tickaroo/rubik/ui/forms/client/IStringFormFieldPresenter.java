/*
 * JavaScript-visible factory that builds a string field inside a form group from its descriptor
 * and delegate.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IStringFormField;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;

@JsType
public interface IStringFormFieldPresenter {

  IStringFormField createStringFormField(IFormFieldGroup group, StringFormFieldDescriptor descriptor, IFormFieldDelegate delegate);

}
