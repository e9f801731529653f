/*
 * Binds event rows that have media but no menu items to EventViewHolderWithMedia, passing the
 * image loader, the optional intent starter and the HTTP client on each bind.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.tickaroo.apimodel.IEventRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.viewholder.EventViewHolderWithMedia
import okhttp3.OkHttpClient

class EventAdapterDelegateWithMedia @JvmOverloads constructor(
    activity: Activity,
    private val imageLoader: ITikImageLoader,
    private val client: OkHttpClient,
    private val starter: ITikIntentStarter?,
    @LayoutRes val layoutResId: Int = R.layout.row_event_with_media
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, EventViewHolderWithMedia>(activity) {

    /**
     * For example, a row with media and a null menu returns true. The same row with a non-empty
     * item list in its menu goes to EventAdapterDelegateWithMediaAndMenu instead, and rows without
     * media are left to EventAdapterDelegate.
     */
    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        val row = item.row
        return if (row is IEventRow) {
            when {
                !row.media.isNullOrEmpty() -> row.menu == null || row.menu.items.isNullOrEmpty()
                else -> false
            }
        } else false
    }

    override fun onCreateViewHolder(parent: ViewGroup): EventViewHolderWithMedia =
        EventViewHolderWithMedia(inflater.inflate(layoutResId, parent, false))

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: EventViewHolderWithMedia) {
        viewHolder.bindView(item, imageLoader, starter, client)
    }
}
