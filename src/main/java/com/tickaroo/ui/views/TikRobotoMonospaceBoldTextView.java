/*
 * A TikTextView subclass that changes only the typeface file name. Its three constructors pass
 * straight through to the base, so it can be built in code or inflated from XML, which needs the
 * two-argument form.
 */
package com.tickaroo.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.tickaroo.common.view.TikTextView;

/**
 * Text in the bold monospaced Roboto typeface.
 */
public class TikRobotoMonospaceBoldTextView extends TikTextView {

    public TikRobotoMonospaceBoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TikRobotoMonospaceBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TikRobotoMonospaceBoldTextView(Context context) {
        super(context);
    }

    @Override
    protected String getTypefaceName() {
        return "RobotoMono-Bold.ttf";
    }
}
