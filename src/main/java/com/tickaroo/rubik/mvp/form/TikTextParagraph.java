/*
 * Holds a paragraph's text and visibility apart from any view and applies both to a text view once
 * setViews binds one. updateText and setVisible store the new state and push it to the view only
 * while one is bound. onDestroyView unbinds the view, and the next setViews reapplies the stored
 * text and visibility.
 */
package com.tickaroo.rubik.mvp.form;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.tickaroo.rubik.ui.forms.FormTextParagraphDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ITextParagraphElement;

/**
 * A form element that shows a paragraph of text.
 */
public class TikTextParagraph extends TikForm implements ITextParagraphElement {

    private String text;

    private AppCompatTextView textView;

    /**
     * Starts as shown and is remembered, so a later setViews can reapply it.
     */
    private Boolean isVisible = true;

    private FormTextParagraphDescriptor descriptor;

    public TikTextParagraph(IFormFieldGroup group, FormTextParagraphDescriptor descriptor) {
        super(group);
        this.text = descriptor.getText();
        this.descriptor = descriptor;
    }

    public void setViews(AppCompatTextView appCompatTextView) {
        this.textView = appCompatTextView;
        appCompatTextView.setText(text);
        // Reapplies any visibility that was set while no view was bound.
        setVisible(isVisible);
    }

    @Override
    public void setVisible(boolean visible) {
        this.isVisible = visible;
        if (textView != null) {
            if (visible) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        this.textView = null;
    }

    @Override
    public void updateText(String text) {
        this.text = text;
        // When no view is bound, setViews applies the stored text later.
        if (textView != null) {
            textView.setText(text);
        }
    }

}
