/*
 * Reuses PlayerAdapterDelegate's player row rendering for admin player rows, changing only which
 * items it accepts and the default layout.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import androidx.annotation.LayoutRes
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.enterprisemodel.IAdminPlayerRow
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.model.screen.TikScreenItem

class AdminPlayerAdapterDelegate @JvmOverloads constructor(
        activity: Activity,
        imageLoader: ITikImageLoader,
        intentStarter: ITikIntentStarter? = null,
        @LayoutRes layoutResId: Int = R.layout.row_admin_player
) : PlayerAdapterDelegate(activity, imageLoader, intentStarter, layoutResId) {
    /**
     * Accepts an item only when its row is an IAdminPlayerRow.
     */
    override fun isForViewType(item: TikScreenItem, items: MutableList<TikScreenItem>, position: Int): Boolean = item.row is IAdminPlayerRow
}
