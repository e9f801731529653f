package com.tickaroo.common.app.base

import android.view.View
import android.view.WindowInsets
import com.tickaroo.ui.ext.toPx

/**
 * Applies the given horizontal padding to the view and sets its bottom padding
 * to the bottom system window inset plus an additional 24dp.
 */
internal class BottomInsetPaddingListener(
    private val recyclerViewPadding: Int
) : View.OnApplyWindowInsetsListener {

    /**
     * Only the bottom padding tracks the inset, while the top padding keeps whatever value the
     * view already had.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {

        // paddingBottom = bottom system window inset + additional 24dp
        v.setPadding(
            recyclerViewPadding,
            v.paddingTop,
            recyclerViewPadding,
            insets.systemWindowInsetBottom + 24.toPx(v.context)
        )

        // The insets are returned unconsumed, so other listeners further down the view hierarchy
        // still receive them.
        return insets
    }
}
