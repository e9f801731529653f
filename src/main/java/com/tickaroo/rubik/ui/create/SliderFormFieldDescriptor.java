/*
 * Keeps a slider field's lower and upper bounds alongside the title, alt text, int value and
 * enabled flag that the base descriptor holds.
 */
package com.tickaroo.rubik.ui.create;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.ui.create.client.ISliderFormField;

/**
 * Descriptor for slider fields: an int value between a minimum and a maximum.
 */
@JsType
public class SliderFormFieldDescriptor extends AbstractFormFieldDescriptor<IIntValue, ISliderFormField> {

    /**
     * Both bounds are stored as given: the constructor does not check that the minimum is below
     * the maximum or that the value lies between them.
     */
    private final int minimumValue;
    private final int maximumValue;

    @JsExport
    public SliderFormFieldDescriptor(String title, String altText, IIntValue value, boolean isEnabled,
                                     int minimumValue, int maximumValue) {
        super(ISliderFormField.class, title, altText, value, isEnabled);
        this.minimumValue = minimumValue;
        this.maximumValue = maximumValue;
    }

    public int getMinimumValue() {
        return minimumValue;
    }

    public int getMaximumValue() {
        return maximumValue;
    }
}
