/*
 * A leading-margin span for quotes. Every line of the span gets the same margin and its own
 * stripe, so the stripes of consecutive lines join into one bar.
 */
package com.tickaroo.ui.utils.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

/**
 * Quote: indents the text and draws a vertical stripe beside each of its lines.
 */
public class TikQuoteSpan implements LeadingMarginSpan {

    private final int color;
    private final int stripeWidth;
    private final int gapWidth;

    public TikQuoteSpan(int color, int stripeWidth, int gapWidth) {
        this.color = color;
        this.stripeWidth = stripeWidth;
        this.gapWidth = gapWidth;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // e.g. a stripe of 4 and a gap of 12 give a 16 px indent on each line.
        return stripeWidth + gapWidth;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        Paint.Style style = p.getStyle();
        int oldColor = p.getColor();
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        // Covers the full line height from top to bottom, and dir extends it from x into the
        // margin for either text direction. The Paint's previous style and color are restored
        // afterwards.
        c.drawRect(x, top, x + dir * stripeWidth, bottom, p);
        p.setStyle(style);
        p.setColor(oldColor);
    }
}
