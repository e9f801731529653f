/*
 * Binds a FormButtonDescriptor to an AppCompatButton and reports its clicks to an
 * IFormButtonDelegate. setView sets the caption, a generated id and the click listener, and
 * optionally forces full width with a 36dp height. The visible flag is kept so a setVisible call
 * made before setView still applies, and onDestroyView releases the button.
 */
package com.tickaroo.rubik.mvp.form;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormButtonType;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.ui.utils.views.TikViewUtils;

/**
 * TIK view for {@link FormButtonDescriptor}
 *
 */
public class TikButtonFormField extends TikForm {

    private FormButtonDescriptor descriptor;

    private AppCompatButton appCompatButton;

    private IFormButtonDelegate delegate;

    /**
     * Reapplied at the end of setView.
     */
    private boolean visible = true;

    public TikButtonFormField(final IFormFieldGroup parent, final FormButtonDescriptor descriptor, final IFormButtonDelegate delegate) {
        super(parent);
        this.descriptor = descriptor;
        this.delegate = delegate;
    }

    public FormButtonType getFormButtonType() {
        return descriptor.getButtonType();
    }

    public void setView(AppCompatButton appCompatButton) {
        // The one-argument form always applies the full-width, 36dp layout.
        setView(appCompatButton, true);
    }

    public void setView(AppCompatButton appCompatButton, Boolean changeLayout) {
        this.appCompatButton = appCompatButton;
        if (appCompatButton != null) {
            // Full width with a fixed height of 36dp
            if (changeLayout) {
                appCompatButton.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                // The 36dp height is converted to pixels; for example, density 3 gives 108px.
                appCompatButton.getLayoutParams().height = TikDimensionConverter.dpToPx(appCompatButton.getContext(), 36);
            }

            appCompatButton.setId(TikViewUtils.generateViewId());
            appCompatButton.setText(descriptor.getTitle());
            // Each click goes to the delegate with no arguments, so the delegate tells buttons
            // apart by its own state.
            appCompatButton.setOnClickListener((view) -> delegate.onFormButtonClicked());
        }

        setVisible(visible);
    }

    @Override
    public void onDestroyView() {
        if (appCompatButton != null) {
            appCompatButton.setClickable(false);
        }
        // The button is made unclickable and then released so this field no longer refers to the
        // destroyed view.
        appCompatButton = null;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        if(appCompatButton != null) {
            if (visible) {
                appCompatButton.setVisibility(View.VISIBLE);
            } else {
                // GONE removes the button from the layout, unlike the INVISIBLE used by TikButton.
                appCompatButton.setVisibility(View.GONE);
            }
        }
    }
}
