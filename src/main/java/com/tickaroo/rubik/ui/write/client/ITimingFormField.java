/*
 * Form field whose value is an integer wrapper; besides plain setting, it can animate to a new
 * value, take a new descriptor and pulse its index button.
 */
package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.ui.forms.client.IFormField;
import com.tickaroo.rubik.ui.write.TimingFormFieldDescriptor;

/**
 * A form field to display the current timing
 */
@JsType
public interface ITimingFormField extends IFormField<IIntValue> {

    void setValueAnimated(IIntValue value);

    void updateDescriptor(TimingFormFieldDescriptor descriptor);

    void pulseIndexButton();

}
