/*
 * A LineHeightSpan that pads a paragraph by widening the font metrics of its first and last lines
 * in chooseHeight, which the layout calls once per line.
 */
package com.tickaroo.ui.utils.span;

import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.LineHeightSpan;

/**
 * Adds space above the first line and below the last line of the spanned paragraph.
 */
public class VerticalPaddingSpan implements LineHeightSpan {

    private final int paddingTop;
    private final int paddingBottom;

    public VerticalPaddingSpan(int paddingTop, int paddingBottom) {
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight,
                             Paint.FontMetricsInt fm) {
        Spanned spanned = (Spanned) text;
        // True only for the line holding the span start. ascent and top are negative, so
        // subtracting raises them, e.g. an ascent of -20 with paddingTop 8 becomes -28.
        if (start <= spanned.getSpanStart(this)) {
            fm.ascent -= paddingTop;
            fm.top -= paddingTop;
        }
        // Only the line reaching the span end gets the bottom padding; a one-line paragraph gets
        // both.
        if (end >= spanned.getSpanEnd(this)) {
            fm.descent += paddingBottom;
            fm.bottom += paddingBottom;
        }
    }
}
