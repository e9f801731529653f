/*
 * Extends the platform scroll view with one flag that gates both touch paths. While the flag is
 * false, touches are neither intercepted from children nor consumed by this view.
 */
package com.tickaroo.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Scroll view whose scrolling by touch can be switched off; programmatic scrolls still work.
 */
public class TikLockableScrollView extends ScrollView {

    /**
     * Starts true, so the view scrolls by touch until setScrollingEnabled(false) is called.
     */
    private boolean scrollingEnabled = true;

    public TikLockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollingEnabled(boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits: when disabled, super never sees the event, so child views keep receiving
        // their touches.
        return scrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollingEnabled && super.onTouchEvent(ev);
    }
}
