/*
 * Provides a date-and-time field for an event's timestamp, held as an IIntValue. The convenience
 * constructor picks the default value, the main constructor wraps it and registers this controller
 * with the presenter, each change is forwarded to the given callback, and validate rejects
 * timestamps at or below a fixed lower bound.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.forms.DateTimeFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IDateTimeFormField;
import com.tickaroo.rubik.ui.forms.client.IDateTimeFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IEvent;

@JsType
public class EventDateFormFieldController extends AbstractFieldController<IIntValue, IDateTimeFormField> {

    private final Handler<IIntValue> callback;

    /**
     * Uses the existing event's createdAt as the default. A missing event or a createdAt of 0
     * falls back to Helpers.now().
     */
    public EventDateFormFieldController(IRubikEnvironment environment,
                                        IDateTimeFormFieldPresenter presenter,
                                        IFormFieldGroup group,
                                        String sportstype,
                                        IEvent existingEvent,
                                        Handler<IIntValue> callback) {
        this(environment, presenter, group, sportstype,
                existingEvent != null && existingEvent.getCreatedAt() != 0 ? existingEvent.getCreatedAt() : Helpers.now(), callback);
    }

    /**
     * Wraps the default into an IIntValue created by the API factory and creates the field with
     * this controller as its listener. The trailing boolean flags are passed to the descriptor
     * unchanged.
     */
    @JsExport
    public EventDateFormFieldController(IRubikEnvironment environment,
                                        IDateTimeFormFieldPresenter presenter,
                                        IFormFieldGroup group,
                                        String sportstype,
                                        int defaultValue,
                                        Handler<IIntValue> callback) {
        super(environment, sportstype);
        this.callback = callback;

        IIntValue gmtEndsAt = environment.getApiFactory().createIntValue();
        gmtEndsAt.setValue(defaultValue);
        formField = presenter.createDateTimeFormField(group, new DateTimeFormFieldDescriptor(
                locale.formCreateStartsAtTtile(),
                locale.formCreateStartsAtAltText(),
                gmtEndsAt,
                true,
                true, true, true, true
        ), this);
    }

    @Override
    public void setValue(IIntValue value) {
        formField.setValue(value);
    }

    @Override
    public IIntValue getValue() {
        return formField.getValue();
    }

    /**
     * A value at or below the threshold puts an error on the field and fails. Any larger value
     * clears the error through the controller and passes.
     */
    @Override
    public boolean validate() {
        long value = formField.getValue().getValue();
        if (value <= 1293836400) { // earliest plausible event date
            formField.setError(environment.locale().general().formEditEventDateImplausibleDate());
            return false;
        }
        setError(null);
        return true;
    }

    @Override
    public void formFieldValueChanged() {
        // The base class handles the change first. The callback then receives the field's current
        // value.
        super.formFieldValueChanged();
        callback.handle(getValue());
    }
}
