/*
 * An AppCompatSpinner with no behaviour of its own. The three constructors only forward to the
 * base, so layouts can reference a dedicated type.
 */
package com.tickaroo.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * The spinner of the choice form fields.
 */
public class TikSpinner extends AppCompatSpinner {

    public TikSpinner(Context context) {
        super(context);
    }

    public TikSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TikSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
