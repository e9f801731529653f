package com.tickaroo.rubik.mvp.form;

import android.view.View;
import android.widget.LinearLayout;

import com.tickaroo.rubik.ui.forms.IInlineMenuFormElementDelegate;
import com.tickaroo.rubik.ui.forms.InlineMenuFormElementDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.IInlineMenuFormElement;

/**
 * A form element presenting a inline menu.
 */
public class TikInlineMenuFormElement implements ITikFormItem, IInlineMenuFormElement {

    /**
     * Starts visible; the flag keeps the last requested state so it can be applied once a layout
     * is attached.
     */
    private Boolean visible = true;

    private IInlineMenuFormElementDelegate delegate;

    private InlineMenuFormElementDescriptor descriptor;

    private IFormFieldGroup group;

    private LinearLayout linearLayout;

    public TikInlineMenuFormElement(IFormFieldGroup group, IInlineMenuFormElementDelegate delegate, InlineMenuFormElementDescriptor descriptor) {
        this.group = group;
        this.delegate = delegate;
        this.descriptor = descriptor;
    }

    /**
     * Re-applies the stored visibility, because setVisible may have been called before any layout
     * existed.
     */
    public void setViews(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
        setVisible(visible);
    }

    public IInlineMenuFormElementDelegate getDelegate() {
        return delegate;
    }

    /**
     * Returns the descriptor of this form element.
     *
     * @return The descriptor which started the creation of TikInlineMenuFormElement.
     */
    public InlineMenuFormElementDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Returns the group associated with this form element.
     */
    public IFormFieldGroup getGroup() {
        return group;
    }

    /**
     * This method sets the visibility of this form element.
     *
     * @param visible true, if its visible, otherwise false
     */
    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        // Reads the field once into a local so the null check and the use see the same layout.
        LinearLayout linearLayout = this.linearLayout;
        if(linearLayout != null) {
            if (visible) {
                linearLayout.setVisibility(View.VISIBLE);
            } else {
                linearLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Removes all child views and releases the layout.
     */
    @Override
    public void onDestroyView() {
        // After this the element holds no layout, so setVisible only records the flag until
        // setViews is called again.
        LinearLayout linearLayout = this.linearLayout;
        if (linearLayout != null) {
            linearLayout.removeAllViews();
            this.linearLayout = null;
        }
    }
}
