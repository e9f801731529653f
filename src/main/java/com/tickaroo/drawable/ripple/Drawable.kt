/*
 * Builds a clickable background drawable with rounded corners. On API 23 and above it is a ripple
 * over a solid rounded background, with the ripple clipped by a rounded mask. Below API 23 it is a
 * state list that shows a lighter rounded fill when pressed or focused and the background
 * otherwise. Every tint comes from blending each RGB channel of the base color toward white.
 */
package com.tickaroo.drawable.ripple

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import java.util.Arrays

@JvmOverloads
fun getSelectableDrawable(
        color: Int,
        backgroundColor: Int = Color.parseColor("#00000000"),
        radius: Float = 0f,
        backgroundDrawable: Drawable? = null
): Drawable = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
        // The ripple is the base color moved 20% of the way to white, while the pre-M pressed fill
        // uses 60%.
        val colorStateList = ColorStateList.valueOf(color.lighten(0.2f))
        val contentDrawable = GradientDrawable().apply {
            cornerRadius = radius
            setColor(backgroundColor)
        }
        // The mask limits where the ripple is drawn to the same rounded rectangle as the content.
        val rippleMask = getRippleColor(color, radius)
        RippleDrawable(colorStateList, contentDrawable, rippleMask)
    }
    else -> {
        val pressed = GradientDrawable().apply {
            cornerRadius = radius
            setColor(color.lighten(0.6f))
        }

        val focused = GradientDrawable().apply {
            cornerRadius = radius
            setColor(color.lighten(0.6f))
        }

        val background = backgroundDrawable ?: GradientDrawable().apply {
            cornerRadius = radius
            setColor(backgroundColor)
        }

        // StateListDrawable picks the first entry whose states match, so pressed wins over
        // focused, and the empty state set must stay last as the catch-all.
        StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), pressed)
            addState(intArrayOf(android.R.attr.state_focused), focused)
            addState(intArrayOf(), background)
        }
    }
}

/**
 * create a rounded shape drawable in the given color, used as ripple mask
 */
private fun getRippleColor(color: Int, radius: Float): Drawable {
    // RoundRectShape takes eight values, an x and a y radius for each of the four corners, so all
    // corners get the same radius.
    val outerRadius = FloatArray(8)
    Arrays.fill(outerRadius, radius)
    // With no inset and no inner radii, the shape is a filled rounded rectangle.
    val r = RoundRectShape(outerRadius, null, null)
    val shape = ShapeDrawable(r)
    shape.paint.color = color
    return shape
}

/**
 * lighten color
 */
private fun Int.lighten(factor: Float): Int {
    // Each channel becomes c·(1−f) + 255·f, moving it a fraction f toward 255; for example red 100
    // with f = 0.2 gives 80 + 51 = 131. Alpha is kept, and toInt truncates.
    val r = (Color.red(this) * (1 - factor) / 255 + factor) * 255
    val g = (Color.green(this) * (1 - factor) / 255 + factor) * 255
    val b = (Color.blue(this) * (1 - factor) / 255 + factor) * 255
    return Color.argb(Color.alpha(this), r.toInt(), g.toInt(), b.toInt())
}
