/*
 * Navigation row that inflates navigation_item into itself and fills it once from its constructor
 * arguments. It sets the title and subtitle texts and shows the selector view only when selected.
 * Otherwise the selector is GONE and takes no space. The background is a selectable drawable from
 * getSelectableDrawable, built from the link and controller colors.
 */
package com.tickaroo.ui.amateure.views

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.tickaroo.drawable.ripple.getSelectableDrawable
import com.tickaroo.ui.amateure.R

open class TikNavigationItem(
    context: Context,
    titleText: String?,
    sublineText: String?,
    selected: Boolean
) : ConstraintLayout(context) {

    init {
        inflate(context, R.layout.navigation_item, this)

        findViewById<AppCompatTextView>(R.id.navigation_title).text = titleText
        findViewById<AppCompatTextView>(R.id.navigation_subtitle).text = sublineText
        findViewById<View>(R.id.selector).apply {
            visibility = if (selected) View.VISIBLE else View.GONE
        }
        background = getSelectableDrawable(
            ContextCompat.getColor(context, R.color.link_color),
            ContextCompat.getColor(context, R.color.controller),
            0f
        )
    }
}
