/*
 * Limits the inherited dismissible text rendering to admin rows. Binding comes from the parent
 * class, the layout defaults to the admin variant, and only rows that are an
 * IAdminDismissibleInfoRow are claimed.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import androidx.annotation.LayoutRes
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.enterprisemodel.IAdminDismissibleInfoRow
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.model.screen.TikScreenItem

class AdminDismissibleTextAdapterDelegate @JvmOverloads constructor(
    activity: Activity,
    intentStarter: ITikIntentStarter? = null,
    @LayoutRes
    layoutResId: Int = R.layout.row_admin_dismissible_text
) : DismissibleTextAdapterDelegate(activity, intentStarter, layoutResId) {

    override fun isForViewType(item: TikScreenItem,
                               items: List<TikScreenItem>,
                               position: Int): Boolean {
        // The decision rests on the row's runtime type alone, so the list and position are
        // ignored.
        return item.row is IAdminDismissibleInfoRow
    }
}
