/*
 * Reuses TextRowAdapterDelegate's text row rendering for admin text rows, changing only the
 * accepted row type and the default layout.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import androidx.annotation.LayoutRes
import com.tickaroo.enterprisemodel.IAdminTextRow
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.TextRowAdapterDelegate

class AdminTextAdapterDelegate @JvmOverloads constructor(
        activity: Activity,
        @LayoutRes layoutResId: Int = R.layout.row_admin_text
) : TextRowAdapterDelegate(activity, layoutResId) {
    /**
     * Accepts an item only when its row is an IAdminTextRow. This override takes a read-only List
     * of items.
     */
    override fun isForViewType(item: TikScreenItem,
                               items: List<TikScreenItem>,
                               position: Int): Boolean = item.row is IAdminTextRow
}
