/*
 * Shows media rows by building a fresh row view on every bind and placing it inside the
 * row_media_container frame of the inflated layout. bindRow picks TikMediaRowSimple for the Simple
 * type and TikMediaRowDynamicHigh for a null or any other type. It binds the new view with the
 * image loader and intent starter, then swaps it into the container. Unlike the event and item
 * delegates, this one takes an intent starter that cannot be null.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.tickaroo.apimodel.IMediaRow
import com.tickaroo.apimodel.MediaRowType
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.views.media.row.TikMediaBaseRow
import com.tickaroo.ui.views.media.row.TikMediaRowDynamicHigh
import com.tickaroo.ui.views.media.row.TikMediaRowSimple
import kotlinx.android.extensions.LayoutContainer

class MediaRowAdapterDelegate @JvmOverloads constructor(activity: Activity, private val imageLoader: ITikImageLoader, private val intentStarter: ITikIntentStarter, private val layoutResId: Int = R.layout.row_media_base) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, MediaRowAdapterDelegate.MediaRowViewHolder>(activity) {


    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        return item.row is IMediaRow
    }

    override fun onCreateViewHolder(parent: ViewGroup): MediaRowAdapterDelegate.MediaRowViewHolder {
        val itemView = inflater.inflate(layoutResId, parent, false)
        return MediaRowViewHolder(itemView)
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: MediaRowAdapterDelegate.MediaRowViewHolder) {
        viewHolder.bindRow(item.row as IMediaRow)
    }

    /**
     * containerView is the inflated row layout, exposed through LayoutContainer.
     */
    inner class MediaRowViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {


        fun bindRow(mediaRow: IMediaRow) {
            val mediaRowType = mediaRow.getMediaRowType()
            var row: TikMediaBaseRow
            if (mediaRowType != null) {
                when (mediaRowType) {
                    MediaRowType.Simple -> {
                        row = TikMediaRowSimple(itemView.context)
                        row.bind(mediaRow,imageLoader,intentStarter)
                        // The container is cleared first because holders are recycled; without
                        // this, each bind would add another row view beside the old ones.
                        containerView.findViewById<FrameLayout>(R.id.row_media_container).removeAllViews()
                        containerView.findViewById<FrameLayout>(R.id.row_media_container).addView(row)
                        // Returning here skips the dynamic high fallback below.
                        return
                    }
                    else -> {
                    }
                }
            }
            // Every other row type is shown as a dynamic high row
            row = TikMediaRowDynamicHigh(itemView.context)
            // The view count is the number of items in the row, e.g. a row with four items gives
            // four.
            row.setViewCount(mediaRow.items.size)

            row.bind(mediaRow, imageLoader, intentStarter)

            containerView.findViewById<FrameLayout>(R.id.row_media_container).removeAllViews()
            containerView.findViewById<FrameLayout>(R.id.row_media_container).addView(row)


        }
    }
}
