/*
 * Describes a text field for IStringFormField with a title, hint text, default string, keyboard
 * type and required and enabled flags. The shorter constructors chain to the exported one and
 * default to enabled, not required and the Text keyboard. Multiline is not a constructor argument
 * and stays false until setMultiline is called.
 */
package com.tickaroo.rubik.ui.create;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.create.client.IStringFormField;

@JsType
public class StringFormFieldDescriptor extends AbstractFormFieldDescriptor<String, IStringFormField> {
    public enum KeyboardType {
        Text, Number, NumberAndPunctuation, Phone, Email, Url
    }

    private boolean multiline;
    private KeyboardType keyboardType;

    @JsExport
    public StringFormFieldDescriptor(String title, String altText, String defaultValue, KeyboardType keyboardType,
                                     boolean isRequired, boolean isEnabled) {
        // This constructor takes isRequired before isEnabled, but the parent takes them in the
        // opposite order, so they are swapped here on purpose.
        super(IStringFormField.class, title, altText, defaultValue, isEnabled, isRequired);
        this.keyboardType = keyboardType;
    }

    public StringFormFieldDescriptor(String title, String altText, String defaultValue, KeyboardType keyboardType,
                                     boolean isRequired) {
        this(title, altText, defaultValue, keyboardType, isRequired, true);
    }

    public StringFormFieldDescriptor(String title, String altText, String defaultValue, KeyboardType keyboardType) {
        this(title, altText, defaultValue, keyboardType, false, true);
    }

    public StringFormFieldDescriptor(String title, String altText, String defaultValue) {
        this(title, altText, defaultValue, KeyboardType.Text, false, true);
    }

    public void setMultiline(boolean multiline) {
        this.multiline = multiline;
    }

    public KeyboardType getKeyboardType() {
        return keyboardType;
    }

    public boolean isMultiline() {
        return multiline;
    }
}
