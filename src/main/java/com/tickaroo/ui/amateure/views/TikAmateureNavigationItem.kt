/*
 * Navigation item that passes null for TikNavigationItem's two middle arguments and inflates its
 * own layout into itself. It hides title and subtitle with INVISIBLE, so they keep their layout
 * space.
 */
package com.tickaroo.ui.amateure.views

import android.content.Context
import android.view.View
import com.tickaroo.ui.amateure.R
import kotlinx.android.synthetic.main.amateure_navigation_item.view.*

class TikAmateureNavigationItem(context: Context, selected: Boolean): TikNavigationItem(context, null, null, selected) {
    init {
        View.inflate(context, R.layout.amateure_navigation_item, this)
        navigation_title.visibility = View.INVISIBLE
        navigation_subtitle.visibility = View.INVISIBLE
    }
}
