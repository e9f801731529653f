/*
 * Reuses MultiScoreAdapterDelegate's multi-score rendering for admin multi-score rows, changing
 * only which items it accepts and the default layout.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import androidx.annotation.LayoutRes
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.enterprisemodel.IAdminMultiScoreRow
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.model.screen.TikScreenItem

class AdminMultiScoreAdapterDelegate @JvmOverloads constructor(
        activity: Activity,
        imageLoader: ITikImageLoader,
        intentStarter: ITikIntentStarter? = null,
        @LayoutRes layoutResId: Int = R.layout.row_admin_multi_score_constraint
) : MultiScoreAdapterDelegate(activity, imageLoader, intentStarter, layoutResId) {
    /**
     * Accepts an item only when its row is an IAdminMultiScoreRow.
     */
    override fun isForViewType(item: TikScreenItem, items: MutableList<TikScreenItem>, position: Int): Boolean = item.row is IAdminMultiScoreRow
}
