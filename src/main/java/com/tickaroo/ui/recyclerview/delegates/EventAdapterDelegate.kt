/*
 * Binds event rows that have no media and no menu items, and is one of three delegates that split
 * event rows by media and menu. Binding is passed to EventViewHolder together with the image
 * loader, the intent starter and the HTTP client, any of which may be null here.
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
import com.tickaroo.ui.recyclerview.viewholder.EventViewHolder
import okhttp3.OkHttpClient

class EventAdapterDelegate @JvmOverloads constructor(
    val activity: Activity?,
    private val imageLoader: ITikImageLoader?,
    private val client: OkHttpClient?,
    private val starter: ITikIntentStarter?,
    @LayoutRes val layoutResId: Int = R.layout.row_event_v3
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, EventViewHolder>(activity) {

    /**
     * Media is checked first, and any non-empty media sends the row away. Without media, the row
     * is taken only when its menu is null or its items are null or empty. A row with menu items
     * but no media is matched by none of the three event delegates.
     */
    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        val row = item.row
        return if (row is IEventRow) {
            when {
                !row.media.isNullOrEmpty() -> false
                row.menu == null || row.menu.items.isNullOrEmpty() -> true
                else -> false
            }
        } else false
    }

    override fun onCreateViewHolder(parent: ViewGroup): EventViewHolder =
        EventViewHolder(inflater.inflate(layoutResId, parent, false))

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: EventViewHolder) {
        viewHolder.bindView(item, imageLoader, starter, client)
    }
}
