/*
 * Controls a single-choice field whose value is a string. The presenter builds the widget from the
 * descriptor and calls back here on each edit. The callback validates the selection and then
 * notifies the optional update handler. A selection is invalid only when the descriptor marks the
 * field required and the value is null or empty.
 */
package com.tickaroo.rubik.ui.forms.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.create.ChoiceFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IChoiceFormField;
import com.tickaroo.rubik.ui.forms.client.IChoiceFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;

@JsType
public class DefaultChoiceFormFieldController extends AbstractFieldController<String, IChoiceFormField> {

    private final ChoiceFormFieldDescriptor choiceFormFieldDescriptor;
    private final FormFieldUpdateHandler<DefaultChoiceFormFieldController> updateHandler;

    @JsExport
    public DefaultChoiceFormFieldController(IRubikEnvironment environment, IChoiceFormFieldPresenter formPresenter,
                                                   IFormFieldGroup fieldGroup, ChoiceFormFieldDescriptor choiceFormFieldDescriptor,
                                                   FormFieldUpdateHandler<DefaultChoiceFormFieldController> updateHandler) {
        // null is passed as the sport-type id.
        super(environment, null);
        // The widget is created before choiceFormFieldDescriptor and updateHandler are assigned.
        // validate reads the descriptor, so it must not be triggered from inside
        // createChoiceFormField.
        this.formField = formPresenter.createChoiceFormField(fieldGroup, choiceFormFieldDescriptor, this);
        this.choiceFormFieldDescriptor = choiceFormFieldDescriptor;
        this.updateHandler = updateHandler;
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
        if (formField.getValue() == null || formField.getValue().isEmpty()) {
            if (choiceFormFieldDescriptor.isRequired()) {
                // Example: a required field holding "" gets the blank error and returns false. An
                // optional field holding "" falls through, clears the error and returns true.
                formField.setError(environment.locale().general().formFieldErrorBlank());
                return false;
            }
        }
        setError(null);
        return true;
    }

    @Override
    public void formFieldValueChanged() {
        super.formFieldValueChanged();
        if (updateHandler != null) {
            updateHandler.update(this);
        }
    }
}
