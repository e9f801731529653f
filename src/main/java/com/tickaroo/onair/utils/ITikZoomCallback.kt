/*
 * Receives zoom requests: a pinch scale factor, or -1 for a double tap.
 */
package com.tickaroo.onair.utils

interface ITikZoomCallback {
    fun onZoom(scaleFactor: Float)
}
