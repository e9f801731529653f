/*
 * A TikScoreTextView subclass that differs only in the typeface file name it returns. The
 * constructors pass straight through, so layouts can inflate it like the base view.
 */
package com.tickaroo.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.tickaroo.common.view.TikScoreTextView;

/**
 * Score text in the bold slab typeface of the amateur screens.
 */
public class TikSlabBoldTextView extends TikScoreTextView {

    public TikSlabBoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TikSlabBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TikSlabBoldTextView(Context context) {
        super(context);
    }

    @Override
    protected String getTypefaceName() {
        return "RobotoSlab-Bold.ttf";
    }
}
