/*
 * Reports each double tap to the zoom callback as the value -1.
 */
package com.tickaroo.onair.utils

import android.view.GestureDetector
import android.view.MotionEvent

class TikDoubleTapZoomListener(private val callback: ITikZoomCallback) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Returning true claims the down event, so the detector goes on to deliver onDoubleTap.
     */
    override fun onDown(e: MotionEvent?): Boolean {
        return true
    }

    override fun onDoubleTap(e: MotionEvent?): Boolean {
        callback.onZoom(-1f)
        return true
    }
}
