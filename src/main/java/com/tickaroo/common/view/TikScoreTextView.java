/*
 * Text view that takes its font file name from the global UI config instead of naming one itself.
 */
package com.tickaroo.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tickaroo.common.config.Tickaroo;

public class TikScoreTextView extends TikTextView {
    public TikScoreTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TikScoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TikScoreTextView(Context context) {
        super(context);
    }

    /**
     * The base class calls this from its constructor, before this class's fields exist, so it must
     * use only static state.
     */
    @Override
    protected String getTypefaceName() {
        return Tickaroo.getUiConfig().getComicTextViewName();
    }
}
