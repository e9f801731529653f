/*
 * A TikAbsMediaView subclass that only names its item layout. The constructors forward to the base
 * unchanged, and no outline is set, so the corners stay square.
 */
package com.tickaroo.ui.views.media.item;

import android.content.Context;
import android.util.AttributeSet;

import com.tickaroo.ui.R;

/**
 * Media cell with square corners.
 */
public class TikMediaViewRect extends TikAbsMediaView {

    public TikMediaViewRect(Context context) {
        super(context);
    }

    public TikMediaViewRect(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TikMediaViewRect(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.media_view_item;
    }
}
