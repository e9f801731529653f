/*
 * Reuses SectionHeadlineAdapterDelegate's section headline rendering for admin headline rows,
 * changing only the accepted row type and the default layout.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import androidx.annotation.LayoutRes
import com.tickaroo.enterprisemodel.IAdminSectionHeadlineRow
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.SectionHeadlineAdapterDelegate

class AdminSectionHeadlineAdapterDelegate @JvmOverloads constructor(
        activity: Activity,
        @LayoutRes layoutResId: Int = R.layout.row_admin_section_headline
) : SectionHeadlineAdapterDelegate(activity, layoutResId) {
    /**
     * Accepts an item only when its row is an IAdminSectionHeadlineRow.
     */
    override fun isForViewType(item: TikScreenItem, items: MutableList<TikScreenItem>, position: Int): Boolean = item.row is IAdminSectionHeadlineRow
}
