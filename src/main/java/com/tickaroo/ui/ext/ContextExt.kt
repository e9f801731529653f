/*
 * Unit conversions based on the context's display metrics. The Int results are truncated, e.g. 3
 * dp at density 2.75 gives 8.25, which becomes 8.
 */
package com.tickaroo.ui.ext

import android.content.Context
import android.util.TypedValue

/** Converts dp to pixels. */
fun Int.toPx(context: Context): Int = (this * context.resources.displayMetrics.density).toInt()

/** Converts sp to pixels. */
fun Float.spToPx(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, context.resources.displayMetrics)

fun Int.spToPx(context: Context): Int = toFloat().spToPx(context).toInt()

fun Context.getDisplayWidth(): Int = resources.displayMetrics.widthPixels
