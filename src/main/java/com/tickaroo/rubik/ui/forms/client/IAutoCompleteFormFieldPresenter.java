/*
 * JavaScript-visible factory that builds an auto-complete field inside a given form group from its
 * descriptor and delegate.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.create.AutoCompleteFieldDescriptor;
import com.tickaroo.rubik.ui.create.IAutoCompleteFormFieldDelegate;
import com.tickaroo.rubik.ui.create.client.IAutoCompleteFormField;

@JsType
public interface IAutoCompleteFormFieldPresenter {

    /**
     * The delegate is typed over the same field interface this method returns.
     */
    IAutoCompleteFormField createAutoCompleteFormField(IFormFieldGroup group, AutoCompleteFieldDescriptor descriptor, IAutoCompleteFormFieldDelegate<IAutoCompleteFormField> delegate);
}
