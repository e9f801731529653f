/*
 * Forwards pinch scale factors to the zoom callback, skipping factors of exactly 1, which mean no
 * change.
 */
package com.tickaroo.onair.utils

import android.view.ScaleGestureDetector

class TikZoomListener(private val callback: ITikZoomCallback) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean {

        if (detector.scaleFactor != 1f) {
            callback.onZoom(detector.scaleFactor)
        }

        return true
    }


}
