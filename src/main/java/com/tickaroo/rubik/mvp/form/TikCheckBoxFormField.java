package com.tickaroo.rubik.mvp.form;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.tickaroo.apimodel.IBoolValue;
import com.tickaroo.rubik.ui.create.CheckBoxFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.ICheckBoxFormField;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.tiklib.string.TikStringUtils;

public class TikCheckBoxFormField extends TikFormField<IBoolValue> implements ICheckBoxFormField {

    private SwitchCompat switchCompat;

    public TikCheckBoxFormField(IFormFieldGroup parent, CheckBoxFormFieldDescriptor descriptor, IFormFieldDelegate delegate) {
        super(parent, descriptor, delegate);
        // The default value must be non-null, because setSwitchCompat and setValue read it
        // directly.
        this.value = descriptor.getDefaultValue();
    }

    @Override
    public void onDestroyView() {
        if(switchCompat != null) {
            switchCompat.setClickable(false);
            switchCompat.setOnCheckedChangeListener(null);
        }
        this.switchCompat = null;
    }

    public void setSwitchCompat(SwitchCompat switchCompat) {
        this.switchCompat = switchCompat;
        if(switchCompat != null) {
            switchCompat.setEnabled(descriptor.isEnabled());
            // Checked state and text are set before the listener is attached, so the initial
            // binding does not report a change.
            switchCompat.setChecked(value.getValue());
            switchCompat.setText(descriptor.getTitle());

            switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // When the checkbox is changed then we need to directly set the new value to object which the user is editing
                value.setValue(isChecked);
                delegate.formFieldValueChanged();
            });
        }
    }

    @Override
    public void setError(String errorMessage) {
        if(TikStringUtils.isNotEmpty(errorMessage)) {
            if(switchCompat != null) {
                Toast.makeText(switchCompat.getContext(), errorMessage, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void setVisible(boolean visible) {
        // Visibility is not stored, so a call made before setSwitchCompat has no effect.
        if(switchCompat != null) {
            if(visible) {
                switchCompat.setVisibility(View.VISIBLE);
            } else {
                switchCompat.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setValue(IBoolValue value) {
        // value must be non-null while a switch is bound.
        super.setValue(value);
        // This is needed because one could change the reference to the value -> we have to modify also the state of the variable
        // to correctly display the value in the switchCompat
        if(switchCompat != null) {
            // When the state differs, setChecked fires the listener, which writes it back into the
            // new value and calls formFieldValueChanged.
            switchCompat.setChecked(value.getValue());
        }
    }

}
