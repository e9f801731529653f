/*
 * Factory for timing fields: builds one inside a field group, configures it from a timing
 * descriptor and attaches the timing delegate.
 */
package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.write.ITimingFormFieldDelegate;
import com.tickaroo.rubik.ui.write.TimingFormFieldDescriptor;

@JsType
public interface ITimingFormFieldPresenter {

    ITimingFormField createTimingFormField(IFormFieldGroup group, TimingFormFieldDescriptor descriptor, ITimingFormFieldDelegate delegate);

}
