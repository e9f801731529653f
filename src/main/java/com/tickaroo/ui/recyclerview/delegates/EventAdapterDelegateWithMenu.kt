/*
 * Picks out event rows that have a menu and shows them as EventViewHolderWithMenu rows.
 * isForViewType selects the item, onCreateViewHolder inflates the layout, and onBindViewHolder
 * fills the holder. The image loader, HTTP client, intent starter and action delegate are kept
 * from construction and passed on at every bind, and the last two may be null.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.ViewGroup
import com.tickaroo.apimodel.IEventRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.viewholder.EventViewHolderWithMenu
import okhttp3.OkHttpClient

class EventAdapterDelegateWithMenu @JvmOverloads constructor(
    activity: Activity,
    private val imageLoader: ITikImageLoader,
    private val client: OkHttpClient,
    private val starter: ITikIntentStarter?,
    private val screenActionDelegate: ITikScreenActionDelegate?,
        val layoutResId: Int = R.layout.row_event_with_menu
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, EventViewHolderWithMenu>(activity) {


    // Handles event rows that carry a non-empty menu and no media
    override fun isForViewType(
            item: TikScreenItem,
            items: MutableList<out TikScreenItem>,
            position: Int
    ): Boolean {
        return if (item.row is IEventRow) {
            val row = item.row as IEventRow
            // The && chain short-circuits, so the items list is only read once menu is known to be
            // non-null. For example, two menu items with an empty media list match, while zero
            // items or any media entry do not.
            row.menu != null && row.menu.items != null && row.menu.items.isNotEmpty() &&
                    (row.media == null || row.media.isEmpty())
        } else false
    }


    override fun onCreateViewHolder(parent: ViewGroup): EventViewHolderWithMenu {
        return EventViewHolderWithMenu(
                inflater.inflate(layoutResId, parent, false))
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: EventViewHolderWithMenu) {
        viewHolder.bindView(item, imageLoader, starter, client, screenActionDelegate)
    }
}
