/*
 * JavaScript-visible factory building a map field inside a form group; the delegate is typed over
 * the returned IMapFormField.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.create.MapFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IMapFormField;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;

@JsType
public interface IMapFormFieldPresenter {
    IMapFormField createMapFormField(IFormFieldGroup group, MapFormFieldDescriptor descriptor, IFormFieldDelegate<IMapFormField> delegate);
}
