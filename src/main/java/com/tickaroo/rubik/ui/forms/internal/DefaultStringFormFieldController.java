/*
 * Controls a free-text field. The presenter builds the widget from the descriptor, and each edit
 * runs validate through the base class. Text is invalid only when the field is required and the
 * text is null or empty. Any non-empty text, including whitespace only, passes and clears the
 * error.
 */
package com.tickaroo.rubik.ui.forms.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.create.client.IStringFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;

@JsType
public class DefaultStringFormFieldController extends AbstractFieldController<String, IStringFormField> {

    private final StringFormFieldDescriptor stringFormFieldDescriptor;

    @JsExport
    public DefaultStringFormFieldController(IRubikEnvironment environment, ICreateFormPresenter formPresenter, IFormFieldGroup fieldGroup,
                                                   StringFormFieldDescriptor stringFormFieldDescriptor) {
        // The sport-type id is fixed to "soccer" for every instance rather than taken from a
        // parameter.
        super(environment, "soccer");
        this.stringFormFieldDescriptor = stringFormFieldDescriptor;
        this.formField = formPresenter.createStringFormField(fieldGroup, stringFormFieldDescriptor, this);
    }

    @Override
    public void setValue(String value) {
        formField.setValue(value);
    }

    @Override
    public String getValue() {
        return formField.getValue();
    }

    @Override
    public boolean validate() {
        boolean valid;
        // Example: a required field with "" is invalid and shows the blank error. An optional
        // field with null is valid and has its error cleared. "a" is valid whether or not the
        // field is required.
        if (formField.getValue() == null || formField.getValue().isEmpty()) {
            if (stringFormFieldDescriptor.isRequired()) {
                valid = false;
                formField.setError(environment.locale().general().formFieldErrorBlank());
            }
            else {
                valid = true;
                setError(null);
            }
        }
        else {
            valid = true;
            setError(null);
        }
        return valid;
    }

    @Override
    public void formFieldValueChanged() {
        super.formFieldValueChanged();
    }
}
