/*
 * Reuses ToggleAdapterDelegate's toggle row rendering for admin toggle rows, changing only the
 * accepted row type and the default layout.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import androidx.annotation.LayoutRes
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.enterprisemodel.IAdminToggleRow
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.ToggleAdapterDelegate

/**
 * intentStarter has no default, so every overload needs it, though it may be null. Only the layout
 * can be left out, and it then falls back to the admin toggle layout.
 */
class AdminToggleAdapterDelegate @JvmOverloads constructor(
        activity: Activity,
        intentStarter: ITikIntentStarter?,
        @LayoutRes layoutResId: Int = R.layout.row_admin_toggle
) : ToggleAdapterDelegate(activity, intentStarter, layoutResId) {
    /**
     * Accepts an item only when its row is an IAdminToggleRow.
     */
    override fun isForViewType(item: TikScreenItem, items: MutableList<TikScreenItem>, position: Int): Boolean = item.row is IAdminToggleRow
}
