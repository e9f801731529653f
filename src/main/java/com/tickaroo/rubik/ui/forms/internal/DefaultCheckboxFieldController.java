/*
 * Controls a checkbox field that holds a boolean value. The constructor wraps the initial checked
 * flag in a bool value from the environment's API factory. It then asks the presenter to build the
 * widget, passing this controller as the delegate. Each edit runs validation, which always passes,
 * and then notifies the optional update handler.
 */
package com.tickaroo.rubik.ui.forms.internal;

import com.tickaroo.apimodel.IBoolValue;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.create.CheckBoxFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.ICheckBoxFormField;
import com.tickaroo.rubik.ui.forms.client.ICheckboxFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;

public class DefaultCheckboxFieldController extends AbstractFieldController<IBoolValue, ICheckBoxFormField> {

    /**
     * This stays null unless the second constructor supplies a handler, and formFieldValueChanged
     * skips the callback while it is null.
     */
    private FormFieldUpdateHandler<DefaultCheckboxFieldController> fieldUpdateHandler = null;

    public DefaultCheckboxFieldController(IRubikEnvironment environment, ICheckboxFormFieldPresenter formPresenter, IFormFieldGroup fieldGroup,
                                                 String sportstypeId, String title, boolean checked) {
        super(environment, sportstypeId);
        IBoolValue bool = environment.getApiFactory().createBoolValue();
        bool.setValue(checked);
        // The descriptor's second argument is an empty string. Passing this as the delegate is
        // what lets the widget call formFieldValueChanged back.
        formField = formPresenter.createCheckBoxFormField(fieldGroup, new CheckBoxFormFieldDescriptor(title, "", bool), this);
    }

    public DefaultCheckboxFieldController(IRubikEnvironment environment, ICheckboxFormFieldPresenter formPresenter, IFormFieldGroup fieldGroup,
                                                 String sportstypeId, String title, boolean checked, FormFieldUpdateHandler<DefaultCheckboxFieldController> fieldUpdateHandler) {
        // The basic constructor runs first, so the widget is built before the handler is assigned.
        // An edit reported during widget creation would not reach the handler.
        this(environment, formPresenter, fieldGroup, sportstypeId, title, checked);
        this.fieldUpdateHandler = fieldUpdateHandler;
    }

    @Override
    public void formFieldValueChanged() {
        // Validation runs before the handler, so the handler always sees a field that has already
        // been validated.
        super.formFieldValueChanged();
        if (fieldUpdateHandler != null) {
            fieldUpdateHandler.update(this);
        }

    }

    @Override
    public void setValue(IBoolValue value) {
        formField.setValue(value);
    }

    @Override
    public IBoolValue getValue() {
        return formField.getValue();
    }

    @Override
    public boolean validate() {
        //Always valid for checkbox
        return true;
    }
}
