/*
 * A leading-margin span for bullet lists. getLeadingMargin reserves room for the bullet on every
 * line, while drawLeadingMargin paints the bullet only on the line where the span begins.
 */
package com.tickaroo.ui.utils.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

/**
 * List item: indents the text and draws a filled bullet before its first line.
 */
public class TikBulletSpan implements LeadingMarginSpan {

    private final int color;
    private final int radius;
    private final int gapWidth;

    public TikBulletSpan(int color, int radius, int gapWidth) {
        this.color = color;
        this.radius = radius;
        this.gapWidth = gapWidth;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // Diameter plus gap, e.g. radius 6 and gap 10 reserve 22 px on each line.
        return 2 * radius + gapWidth;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        // text must be Spanned. Only the line whose start matches the span start gets a bullet, so
        // wrapped lines stay indented but bare.
        if (((Spanned) text).getSpanStart(this) == start) {
            Paint.Style style = p.getStyle();
            int oldColor = p.getColor();
            p.setColor(color);
            p.setStyle(Paint.Style.FILL);
            // dir is 1 for left-to-right and -1 for right-to-left, so the circle sits just inside
            // the margin edge at x, centred on the line's height. The caller's Paint gets its
            // style and color back afterwards.
            c.drawCircle(x + dir * radius, (top + bottom) / 2f, radius, p);
            p.setColor(oldColor);
            p.setStyle(style);
        }
    }
}
