/*
 * String helpers for layout math: parsing an "a:b" ratio and measuring rendered text width.
 */
package com.tickaroo.ui.ext

import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface

fun String.getImageRatio(): Double {
    val split = split(":")
    // Anything other than exactly two parts, such as "16:9:1" or "square", yields 1.0, while
    // "16:9" gives about 1.778.
    if (split.size != 2)
        return 1.0
    return split[0].toDouble().div(split[1].toDouble())
}

fun String.getTextWidth(textSize: Float, typeface: Typeface, resources: Resources): Float {
    val paint = Paint()
    // textSize is multiplied by scaledDensity, so callers pass it in sp.
    val scaledSizeInPixels = textSize * resources.displayMetrics.scaledDensity
    paint.textSize = scaledSizeInPixels
    paint.typeface = typeface

    val bounds = Rect()
    paint.getTextBounds(this, 0, this.length, bounds)

    return paint.measureText(this)
}
