/*
 * Factory exposed to JavaScript that builds date-time fields inside a form group from either of
 * two descriptor types.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.DateTimeFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.TimeFormFieldDescriptor;

@JsType
public interface IDateTimeFormFieldPresenter {

    IDateTimeFormField createDateTimeFormField(IFormFieldGroup group, DateTimeFormFieldDescriptor descriptor, IFormFieldDelegate delegate);

    /**
     * Returns the same IDateTimeFormField type as createDateTimeFormField.
     */
    IDateTimeFormField createTimeFormField(IFormFieldGroup group, TimeFormFieldDescriptor descriptor, IFormFieldDelegate delegate);
}
