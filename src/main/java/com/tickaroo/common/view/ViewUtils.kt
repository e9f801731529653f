package com.tickaroo.common.view

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

/**
 * Basic view/viewgroup related utilities
 */


/**
 * Inflates a layout for this view group
 * @param redId the layout resource id
 * @param attachToRoot flag indicating whether to perform inflater.inflate(resId, viewGroup, true) or not. [false] by default
 */
fun ViewGroup.inflateLayout(@LayoutRes redId: Int, attachToRoot: Boolean = false) =
    LayoutInflater.from(context).inflate(redId, this, attachToRoot)

/**
 * Shows/hides a view
 */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        // False hides with GONE, so the view stops taking layout space; compare invisible, which
        // keeps it.
        visibility = if (value) View.VISIBLE else View.GONE
    }

/**
 * Hides/Shows a view
 */
var View.invisible: Boolean
    get() = visibility == View.INVISIBLE
    set(value) {
        // False always makes the view VISIBLE, even when it was GONE before.
        visibility = if (value) View.INVISIBLE else View.VISIBLE
    }

/**
 * Auto-sizing scales text uniformly between half the given size and the full size, in 1sp steps;
 * 20.5f gives 10..20sp, since both ends are truncated to whole sp.
 */
fun AppCompatTextView.setAutoTextSize(textSizeSp: Float) {
    // Uniform auto-size is switched on before the range is set.
    TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
        this,
        (textSizeSp * 0.5).toInt(),
        textSizeSp.toInt(),
        1,
        TypedValue.COMPLEX_UNIT_SP
    )
}
