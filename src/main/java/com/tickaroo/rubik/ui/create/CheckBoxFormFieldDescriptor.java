/*
 * Describes a checkbox field whose value is an IBoolValue; the constructor passes it on as the
 * default, so the parent's four-argument constructor leaves the field enabled and optional.
 */
package com.tickaroo.rubik.ui.create;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IBoolValue;
import com.tickaroo.rubik.ui.create.client.ICheckBoxFormField;

/**
 * Descriptor for boolean checkbox fields.
 */
@JsType
public class CheckBoxFormFieldDescriptor extends AbstractFormFieldDescriptor<IBoolValue, ICheckBoxFormField> {
    @JsExport
    public CheckBoxFormFieldDescriptor(String title, String altText,
                                       IBoolValue boolValue) {
        super(ICheckBoxFormField.class, title, altText, boolValue);
    }
}
