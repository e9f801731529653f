/*
 * Delegate for slider fields that supplies the display text for the slider's current value.
 */
package com.tickaroo.rubik.ui.create;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.create.client.ISliderFormField;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;

@JsType
public interface ISliderFormFieldDelegate extends IFormFieldDelegate<ISliderFormField> {
    String formatCurrentValue();
}
