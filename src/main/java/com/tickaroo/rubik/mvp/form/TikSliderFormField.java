/*
 * Binds a seek bar row to an integer form value. setViews looks up the seek bar and three labels
 * in the given layout, sets the range and starting progress from the slider descriptor, and
 * installs a listener that writes each progress change into the value, notifies the delegate and
 * refreshes the centre label. setValue pushes an outside value into the seek bar. onDestroyView
 * drops every view reference, so setValue needs a prior setViews and no later onDestroyView.
 * Errors appear as a long toast using the application context kept from the layout.
 */
package com.tickaroo.rubik.mvp.form;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.mvp.R;
import com.tickaroo.rubik.ui.create.ISliderFormFieldDelegate;
import com.tickaroo.rubik.ui.create.SliderFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.ISliderFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.utils.views.TikViewUtils;

public class TikSliderFormField extends TikFormField<IIntValue> implements ISliderFormField {

    private AppCompatSeekBar seekbar;
    private AppCompatTextView title;
    private AppCompatTextView textLeft;
    private AppCompatTextView textRight;
    private AppCompatTextView textCenter;
    private LinearLayout linearLayout;
    private Context context;

    public TikSliderFormField(IFormFieldGroup group, SliderFormFieldDescriptor descriptor, ISliderFormFieldDelegate
            delegate) {
        super(group, descriptor, delegate);
        this.value = descriptor.getDefaultValue();
    }

    public void setViews(LinearLayout linearLayout) {

        this.linearLayout = linearLayout;

        seekbar = linearLayout.findViewById(R.id.row_form_slider_seekbar);
        title = linearLayout.findViewById(R.id.row_form_slider_title);
        textLeft = linearLayout.findViewById(R.id.row_form_slider_text_left);
        textCenter = linearLayout.findViewById(R.id.row_form_slider_text_center);
        textRight = linearLayout.findViewById(R.id.row_form_slider_text_right);
        if (linearLayout != null) {
            // Keeps the application context rather than the layout's own context, and setError
            // uses it for its toasts.
            context = linearLayout.getContext().getApplicationContext();
        }

        // Each row view gets a fresh generated id, so several slider rows in one hierarchy do not
        // share ids.
        seekbar.setId(TikViewUtils.generateViewId());
        seekbar.setEnabled(descriptor.isEnabled());
        seekbar.setMax(((SliderFormFieldDescriptor) descriptor).getMaximumValue());
        // The seek bar runs from 0 to the maximum, and no lower bound is set on it here; the
        // listener below enforces the descriptor minimum.
        seekbar.setProgress(((SliderFormFieldDescriptor) descriptor).getDefaultValue().getValue());
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // With a minimum of 5, dragging to 2 resets the progress to 5, which fires this
                // callback again. getProgress below then reads 5, not 2, so the stored value never
                // drops under the minimum.
                if (progress < ((SliderFormFieldDescriptor) descriptor).getMinimumValue()) {
                    seekbar.setProgress(((SliderFormFieldDescriptor) descriptor).getMinimumValue());
                }
                value.setValue(seekBar.getProgress());
                delegate.formFieldValueChanged();
                // Runs after the value is stored, because the delegate formats the current value.
                textCenter.setText(((ISliderFormFieldDelegate) delegate).formatCurrentValue());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //not used
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //not used
            }
        });

        title.setId(TikViewUtils.generateViewId());
        title.setText(descriptor.getTitle());

        textLeft.setId(TikViewUtils.generateViewId());
        // The left and right labels show the minimum and maximum as plain numbers.
        textLeft.setText(String.valueOf(((SliderFormFieldDescriptor) descriptor).getMinimumValue()));

        textCenter.setId(TikViewUtils.generateViewId());
        textCenter.setText(((ISliderFormFieldDelegate) delegate).formatCurrentValue());

        textRight.setId(TikViewUtils.generateViewId());
        textRight.setText(String.valueOf(((SliderFormFieldDescriptor) descriptor).getMaximumValue()));
    }

    @Override
    public void setError(String error) {
        if (TikStringUtils.isNotEmpty(error)) {
            Toast.makeText(context, error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void setVisible(boolean visible) {
        if (linearLayout != null) {
            if (visible) {
                linearLayout.setVisibility(View.VISIBLE);
            } else {
                linearLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setValue(IIntValue value) {
        super.setValue(value);
        // A changed progress fires the seek bar listener as well, which clamps the value to the
        // minimum and notifies the delegate.
        seekbar.setProgress(value.getValue());
        textCenter.setText(((ISliderFormFieldDelegate) delegate).formatCurrentValue());
    }

    @Override
    public void onDestroyView() {
        linearLayout = null;
        seekbar = null;
        title = null;
        textLeft = null;
        textCenter = null;
        textRight = null;
        context = null;
    }
}
