/*
 * Controls a date-time field whose value is an int timestamp in seconds. The descriptor decides
 * whether the field may stay empty and whether future times are rejected. validate clears the
 * error and passes when an optional field is empty. It reports the blank error when a required
 * field is empty. Otherwise it applies the past-only rule against the current clock.
 */
package com.tickaroo.rubik.ui.forms.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.DateTimeFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IDateTimeFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;

@JsType
public class DefaultDateTimeFormFieldController extends AbstractFieldController<IIntValue, IDateTimeFormField> {

    private final DateTimeFormFieldDescriptor dateTimeFormFieldDescriptor;

    @JsExport
    public DefaultDateTimeFormFieldController(IRubikEnvironment environment, ICreateFormPresenter formPresenter, IFormFieldGroup fieldGroup,
                                                     DateTimeFormFieldDescriptor dateTimeFormFieldDescriptor) {
        super(environment, null);
        this.dateTimeFormFieldDescriptor = dateTimeFormFieldDescriptor;
        // The descriptor is assigned before the widget is created, so any validation that runs
        // during creation already finds it set.
        formField = formPresenter.createDateTimeFormField(fieldGroup, dateTimeFormFieldDescriptor, this);
    }

    @Override
    public void setValue(IIntValue value) {
        formField.setValue(value);
    }

    @Override
    public IIntValue getValue() {
        return formField.getValue();
    }

    @Override
    public boolean validate() {
        /*
         * Required? If required then also verify that the value is correct, otherwise we don't care -> the field is allowed to remain empty.
         */
        if (!dateTimeFormFieldDescriptor.isRequired() && formField.getValue() == null) {
            setError(null);
            return true;
        }
        else if (dateTimeFormFieldDescriptor.isRequired() && formField.getValue() == null) {
            setError(environment.locale().general().formFieldErrorBlank());
            return false;
        }
        // This line is reached only with a non-null value, because both branches above return on
        // every null case.
        int timestamp = formField.getValue().getValue();
        // A zero timestamp is treated as 1 before the comparison. Both values lie far in the past,
        // so either passes the past-only check.
        if (timestamp == 0) {
            timestamp = 1;
        }

        // The current time is converted from milliseconds to seconds and cast to int. Example:
        // with allowOnlyPast set, a value of now+3600 is greater than now and gets the
        // implausible-date error. A value equal to now passes, because the test is strictly
        // greater.
        if (dateTimeFormFieldDescriptor.allowOnlyPast() && timestamp > (int) (System.currentTimeMillis() / 1000L)) {
            formField.setError(environment.locale().general().formEditEventDateImplausibleDate());
            return false;
        }

        setError(null);
        return true;
    }

}
