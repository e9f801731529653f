/*
 * Binds event rows that have both media and a menu with at least one item to
 * EventViewHolderWithMediaAndMenu, which also receives the screen action delegate. Among rows with
 * media, its match test is the exact complement of the one in EventAdapterDelegateWithMedia, so
 * each such row goes to exactly one of the two delegates.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.tickaroo.apimodel.IEventRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.viewholder.EventViewHolderWithMediaAndMenu
import okhttp3.OkHttpClient

class EventAdapterDelegateWithMediaAndMenu @JvmOverloads constructor(
    activity: Activity,
    private val imageLoader: ITikImageLoader,
    private val client: OkHttpClient?,
    private val starter: ITikIntentStarter?,
    private val screenActionDelegate: ITikScreenActionDelegate?,
    @LayoutRes private val layoutRedId: Int = R.layout.row_event_with_media_and_menu
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, EventViewHolderWithMediaAndMenu>(activity) {

    private var itemWithOpenMenu: String? = null

    /**
     * The null check on row.menu lets the items access compile without a safe call. A menu whose
     * items are null or empty yields false, which leaves the row to EventAdapterDelegateWithMedia.
     */
    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        val row = item.row
        return if (row is IEventRow) {
            when {
                !row.media.isNullOrEmpty() -> row.menu != null && !row.menu.items.isNullOrEmpty()
                else -> false
            }
        } else false
    }

    override fun onCreateViewHolder(parent: ViewGroup): EventViewHolderWithMediaAndMenu =
        EventViewHolderWithMediaAndMenu(inflater.inflate(layoutRedId, parent, false))

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: EventViewHolderWithMediaAndMenu) {
        // Unlike the other event delegates, this bind also passes screenActionDelegate, which may
        // be null, and client may be null here as well.
        viewHolder.bindView(item, imageLoader, starter, client, screenActionDelegate)
    }
}
