/*
 * Sorts screen items in place: highest row _sort first, and equal _sort values by descending row
 * _id.
 */
package com.tickaroo.ui.rx.core

import com.tickaroo.ui.model.screen.TikScreenItem

object TikSortUtil {
    @JvmStatic
    fun sortScreenItems(screenItems: MutableList<TikScreenItem>) {
        screenItems.sortWith(compareByDescending<TikScreenItem> { it.row._sort }.thenByDescending { it.row._id })
    }
}
