/*
 * Uses the same item layout as the square cell, but each constructor calls round() after the base
 * constructor to clip the view to a rounded outline.
 */
package com.tickaroo.ui.views.media.item;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.tickaroo.ui.R;

/**
 * Media cell with rounded corners.
 */
public class TikMediaViewRound extends TikAbsMediaView {

    public TikMediaViewRound(Context context) {
        super(context);
        round();
    }

    public TikMediaViewRound(Context context, AttributeSet attrs) {
        super(context, attrs);
        round();
    }

    public TikMediaViewRound(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        round();
    }

    private void round() {
        // 4 dp in pixels, e.g. 12 px at density 3.
        final float radius = 4 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Uses the view's size at the moment the outline is requested, so it follows later
                // resizes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this, the outline only shapes the shadow; clipping makes the content take the
        // round corners too.
        setClipToOutline(true);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.media_view_item;
    }
}
