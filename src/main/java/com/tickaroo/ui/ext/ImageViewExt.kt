/*
 * Resizes a view's layout params so that its height equals its width divided by ratio.
 */
package com.tickaroo.ui.ext

import android.view.View

fun View.setViewRatio(ratio: Double?, w: Int = -1) {
    if (ratio != null) {
        val width = if (w == -1) {
            context.getDisplayWidth()
        } else {
            w
        }
        // For example, width 1080 and ratio 1.5 give 720.0, which toInt truncates. With w = -1 the
        // width comes from getDisplayWidth.
        val height = width / ratio

        layoutParams.width = width
        layoutParams.height = height.toInt()
        invalidate()
    }
}
