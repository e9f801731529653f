/*
 * Keeps an integer value, a descriptor and a visibility flag for a timing field, and hands display
 * work to a callback instead of holding views. setCallback attaches the view side and at once
 * replays the stored visibility; descriptor updates, animated values and button pulses reach the
 * view side only while a callback is set. The class declares its own descriptor, delegate and
 * value fields, so getValue and setValue work only on the local value. onDestroyView and
 * disableInteraction set isDestroyed, and allowInteraction clears it.
 */
package com.tickaroo.rubik.mvp.form;

import android.content.Context;
import android.widget.Toast;

import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.write.ITimingFormFieldDelegate;
import com.tickaroo.rubik.ui.write.TimingFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.ITimingFormField;
import com.tickaroo.tiklib.string.TikStringUtils;

public class TikTimingFormField extends TikFormField<IIntValue> implements ITimingFormField, ITikFormItem, IDelayedInteractionFormItem {

    private TimingFormFieldDescriptor descriptor;
    private ITimingFormFieldDelegate delegate;
    private IIntValue value;

    private Context context;
    private boolean isVisible = true;

    public boolean isDestroyed = false;

    private ITikTimingFormFieldCallback callback;

    public TikTimingFormField(Context appContext, IFormFieldGroup group, TimingFormFieldDescriptor descriptor, ITimingFormFieldDelegate delegate) {
        super(group, descriptor, delegate);
        this.descriptor = descriptor;
        this.delegate = delegate;

        // Only the application context is kept for toasts. A null argument leaves the context
        // null, and setError then shows nothing.
        if (appContext != null) {
            this.context = appContext.getApplicationContext();
        }

        if (descriptor != null) {
            this.value = descriptor.getDefaultValue();
        }
    }

    public void setCallback(ITikTimingFormFieldCallback callback) {
        this.callback = callback;
        setVisible(isVisible);
    }

    public TimingFormFieldDescriptor getDescriptor() {
        return descriptor;
    }

    public ITimingFormFieldDelegate getDelegate() {
        return delegate;
    }

    @Override
    public void updateDescriptor(TimingFormFieldDescriptor descriptor) {
        // Replaces only this class's own descriptor field; the superclass keeps the descriptor
        // given to the constructor.
        this.descriptor = descriptor;
        if (callback != null) {
            callback.onDescriptorUpdated(this);
        }
    }

    @Override
    public void setValueAnimated(IIntValue value) {
        // Stored even when no callback is attached, so the value is current when a view side
        // attaches later.
        this.value = value;

        if (callback != null) {
            callback.setValueAnimated(value);
        }

    }

    @Override
    public void pulseIndexButton() {
        if (callback != null) {
            callback.pulseIndexButton();
        }
    }

    @Override
    public void setValue(IIntValue value) {
        // Unlike setValueAnimated, this only stores the value and does not notify the callback.
        this.value = value;
    }

    @Override
    public IIntValue getValue() {
        return value;
    }


    @Override
    public void setError(String error) {
        if (context != null && TikStringUtils.isNotEmpty(error)) {
            Toast.makeText(context, error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void setVisible(boolean visible) {
        this.isVisible = visible;
        if (callback != null) {
            callback.setVisible(visible);
        }
    }

    @Override
    public void onDestroyView() {
        context = null;
        callback = null;
        isDestroyed = true;
    }

    @Override
    public void disableInteraction() {
        isDestroyed = true;
    }

    @Override
    public void allowInteraction() {
        isDestroyed = false;
    }

    public interface ITikTimingFormFieldCallback {
        void setValueAnimated(IIntValue value);

        void pulseIndexButton();

        void onDescriptorUpdated(TikTimingFormField field);

        void setVisible(boolean visible);
    }
}
