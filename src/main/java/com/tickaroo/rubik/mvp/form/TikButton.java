/*
 * Holds a button caption and shows it on a TextView once one is attached, toggling that view's
 * visibility afterwards.
 */
package com.tickaroo.rubik.mvp.form;

import android.widget.TextView;

import com.tickaroo.rubik.ui.forms.client.IFormElement;

public class TikButton implements IFormElement {

    private TextView textView;

    private String text;

    public TikButton(String text) {
        this.text = text;
    }

    public void setTextView(TextView customButton) {
        this.textView = customButton;
        if(textView != null) {
            customButton.setText(text);
        }
    }

    public void onDestroyView() {
        if(textView != null) {
            textView.setClickable(false);
        }
        this.textView = null;
    }

    @Override
    public void setVisible(boolean visible) {
        // Visibility is not stored, so a call made before a view is attached has no effect.
        if(textView != null) {
            if(visible) {
                textView.setVisibility(TextView.VISIBLE);
            } else {
                // INVISIBLE keeps the button's space in the layout.
                textView.setVisibility(TextView.INVISIBLE);
            }
        }
    }
}
