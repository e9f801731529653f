/*
 * Lets the user pick a date, a time or both through dialogs opened by tapping an EditText, and
 * stores the result as seconds since the epoch in an IIntValue. A tap runs showDatePickerDialog,
 * which seeds dateTimeForPicker. onDateSet and onTimeSet write into calToSave and chain to the
 * next dialog or to saveDate. saveDate stores the value, notifies the delegate, and then either
 * hands the seconds to the callback or formats them into the EditText. The descriptor's showDate
 * and showTime flags choose the dialogs and the text format.
 */
package com.tickaroo.rubik.mvp.form;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.apimodel.android.IntValue;
import com.tickaroo.rubik.ui.create.AbstractFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.DateTimeFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.IDateTimeFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.tiklib.date.TikDateUtils;
import com.tickaroo.tiklib.string.TikStringUtils;

import java.util.Calendar;

public class TikDateTimeFormField extends TikFormField<IIntValue> implements IDateTimeFormField, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, DialogInterface.OnCancelListener {

    // What time shall the picker show?
    // If user has picked value, show that Date
    private Calendar dateTimeForPicker = Calendar.getInstance();

    // Only when user has picked a time AFTER picking a date this will contain the final DateTime Value
    // it can't be the dateTimeForPicker because it would overwrite the user picked date (which it then does not know anymore)
    private Calendar calToSave = Calendar.getInstance();
    /**
     * Holds the value in place of the inherited value field, since getValue and setValue are
     * overridden to use it; saveDate creates it on the first pick if it is still null.
     */
    private IIntValue intValue;
    private EditText editText;
    private Context context;
    private DateTimeFormFieldCallback callback;

    private TikDateTimeFormField(IFormFieldGroup group, DateTimeFormFieldDescriptor descriptor, IFormFieldDelegate delegate, Context context, DateTimeFormFieldCallback callback) {
        super(group, descriptor, delegate);
        this.context = context;
        this.callback = callback;
    }


    /**
     * For use with a callback: descriptor and delegate start as null here, and setDescriptor and
     * setDelegate must supply them before a pick, because the picker and saveDate read both.
     */
    public TikDateTimeFormField(Context context, DateTimeFormFieldCallback callback) {
        this(null, null, null, context, callback);
    }

    public TikDateTimeFormField(IFormFieldGroup group, DateTimeFormFieldDescriptor descriptor, IFormFieldDelegate delegate) {
        this(group, descriptor, delegate, null, null);
        if (descriptor != null) {
            intValue = descriptor.getDefaultValue();
        }
    }


    @Override
    public void onDestroyView() {
        context = null;
        if (editText != null) {
            editText.setClickable(false);
            editText.setOnClickListener(null);
        }
        editText = null;
    }

    public void setDelegate(IFormFieldDelegate delegate) {
        this.delegate = delegate;
    }

    public void setDescriptor(AbstractFormFieldDescriptor<IIntValue, ?> descriptor) {
        this.descriptor = descriptor;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
        if (editText != null) {
            context = editText.getContext();
            this.editText.setOnClickListener(v -> showDatePickerDialog());
            // Reads the descriptor, so the descriptor must be set before this call.
            this.editText.setClickable(descriptor.isEnabled());
        }
    }

    public DateTimeFormFieldDescriptor getDateTimeFormFieldDescriptor() {
        return (DateTimeFormFieldDescriptor) descriptor;
    }

    private void showDatePickerDialog() {
        IIntValue preSelectedValue = ((DateTimeFormFieldDescriptor) descriptor).getPreselectValue();
        // The picker is seeded from the current value first, then from the descriptor's preselect
        // value, then from a new IntValue.
        if (intValue != null) {
            preSelectedValue = intValue;
        } else if (preSelectedValue == null) {
            preSelectedValue = new IntValue();
        }

        // The value is in seconds, and the long arithmetic keeps the multiplication from
        // overflowing int; for example, 1,700,000,000 seconds times 1000 is far beyond the int
        // range.
        dateTimeForPicker.setTimeInMillis(((long) preSelectedValue.getValue()) * 1000l);
        if (getDateTimeFormFieldDescriptor().showDate()) {
            // the time picker follows the date picker if time is shown too
            showDatePicker();
        } else if (getDateTimeFormFieldDescriptor().showTime()) {
            showTimePicker();
        }
    }


    @Override
    public void setValue(IIntValue event) {
        this.intValue = event;
    }

    @Override
    public IIntValue getValue() {
        return intValue;
    }

    @Override
    public void setError(String errorMessage) {
        if (TikStringUtils.isNotEmpty(errorMessage)) {
            showToastError(errorMessage, context);
            if (editText != null) {
                editText.setError(errorMessage);
            }
        }
    }

    @Override
    public void setVisible(boolean visible) {
        if (editText != null) {
            if (visible) {
                editText.setVisibility(View.VISIBLE);
            } else {
                editText.setVisibility(View.GONE);
            }
        }
    }


    private void showDatePicker() {

        DatePickerDialog dpd = new DatePickerDialog(context, this, dateTimeForPicker.get(Calendar.YEAR), dateTimeForPicker.get(Calendar.MONTH), dateTimeForPicker.get(Calendar.DAY_OF_MONTH));
        dpd.setOnCancelListener(this);
        dpd.show();
    }

    private void showTimePicker() {

        TimePickerDialog tpd = new TimePickerDialog(context, this, dateTimeForPicker.get(Calendar.HOUR_OF_DAY), dateTimeForPicker.get(Calendar.MINUTE), true);
        tpd.setOnCancelListener(this);
        tpd.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Only the date fields of calToSave change here; its time fields keep whatever they held,
        // initially the moment this field was created, until onTimeSet overwrites them.
        calToSave.set(Calendar.YEAR, year);
        calToSave.set(Calendar.MONTH, monthOfYear);
        calToSave.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // Show TimePicker
        if (getDateTimeFormFieldDescriptor().showTime()) {
            showTimePicker();
        } else {
            saveDate();
        }
    }


    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        calToSave.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calToSave.set(Calendar.MINUTE, minute);
        // Seconds are zeroed, so the stored value always falls on a whole minute.
        calToSave.set(Calendar.SECOND, 0);

        saveDate();
    }

    private void saveDate() {
        // Milliseconds are cut down to whole seconds and narrowed to int. When time is shown, a
        // result of exactly 0 is stored as 1, so such a pick never stores 0.
        int timeInSeconds = (int) (calToSave.getTimeInMillis() / 1000);
        if (getDateTimeFormFieldDescriptor().showTime()) {
            if (timeInSeconds == 0) {
                timeInSeconds = 1;
            }
        }
        if (intValue == null) {
            intValue = new IntValue();
        }
        intValue.setValue(timeInSeconds);
        // The delegate is notified before the display is updated; when a callback is set, the
        // EditText text is left to the callback.
        delegate.formFieldValueChanged();

        if (callback != null) {
            callback.onDateTimePicked(timeInSeconds);

        } else if (editText != null) {
            if (getDateTimeFormFieldDescriptor().showDate() && getDateTimeFormFieldDescriptor().showTime()) {
                editText.setText(TikDateUtils.getFullDateTime(timeInSeconds));
            } else if (getDateTimeFormFieldDescriptor().showDate()) {
                editText.setText(TikDateUtils.getFullDate(timeInSeconds));
            } else {
                editText.setText(TikDateUtils.getShortTime(timeInSeconds));
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Only the callback hears about a cancel; cancelling the time dialog after a date pick
        // keeps the new date in calToSave without storing it.
        if (callback != null) {
            callback.onDateTimeDialogCanceled();
        }
    }

    /**
     * Lets the owner receive the picked seconds or a cancel instead of having the field write into
     * an EditText.
     */
    public interface DateTimeFormFieldCallback {
        void onDateTimePicked(int timeInSeconds);

        void onDateTimeDialogCanceled();
    }
}
