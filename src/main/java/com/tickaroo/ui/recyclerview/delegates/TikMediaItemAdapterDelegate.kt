/*
 * Shows media entries in a list. isForViewType accepts only TikMediaItem entries, and
 * onBindViewHolder unwraps their mediaItem. The inner view holder loads the preview image, shows a
 * play icon for playable media, shows or hides a sync-state view, and reports clicks to the
 * optional listener. The view holder is an inner class so it can reach the delegate's imageLoader
 * and listener.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView
import com.tickaroo.apimodel.IRowMediaItem
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.R
import com.tickaroo.ui.media.TikIMediaScreenItem
import com.tickaroo.ui.media.TikMediaItem
import kotlinx.android.synthetic.main.row_media.view.*

class TikMediaItemAdapterDelegate @JvmOverloads constructor(
    activity: Activity,
    private val imageLoader: ITikImageLoader,
    private val listener: MediaItemAdapterDelegateListener?,
    @LayoutRes private val layoutResId: Int = R.layout.row_media
) : AbstractRowAdapterDelegate<TikIMediaScreenItem, TikIMediaScreenItem, TikMediaItemAdapterDelegate.MediaItemAdapterViewHolder>(activity) {

    override fun isForViewType(item: TikIMediaScreenItem, items: List<TikIMediaScreenItem>, position: Int): Boolean {
        return item is TikMediaItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): MediaItemAdapterViewHolder {
        val view = inflater.inflate(layoutResId, parent, false)

        return MediaItemAdapterViewHolder(view)
    }

    override fun onBindViewHolder(item: TikIMediaScreenItem, viewHolder: MediaItemAdapterViewHolder) {
        // This shadows the parameter with the wrapped media item, and the cast holds only because
        // isForViewType accepted a TikMediaItem.
        val item = (item as TikMediaItem).mediaItem
        viewHolder.bindView(item)
    }

    interface MediaItemAdapterDelegateListener {
        fun onMediaItemClicked(v: View, item: IRowMediaItem)
    }

    inner class MediaItemAdapterViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        fun bindView(item: IRowMediaItem) {
            // A null or empty preview skips the image load entirely. Otherwise the string is
            // parsed to a Uri and turned back into a string for the loader.
            val previewUrl = if (item.preview.isNullOrEmpty()) null else Uri.parse(item.preview)
            previewUrl?.let {
                imageLoader.loadImage(itemView.context, it.toString(), itemView.findViewById<PorterShapeImageView>(R.id.row_media_image))
            }
            itemView.row_media_video_icon.visibility = if (item.isPlayable) View.VISIBLE else View.GONE
            // Visibility is set in both branches, so a recycled holder does not keep the sync view
            // of an earlier item.
            if (item.sync != null) {
                itemView.row_media_sync_state.visibility = View.VISIBLE
                itemView.row_media_sync_state.bindView(item.sync, imageLoader)
            } else {
                itemView.row_media_sync_state.visibility =  View.GONE
            }
            // The click listener is replaced on each bind so the callback carries the item
            // currently shown. A null listener makes clicks do nothing.
            itemView.setOnClickListener {
                listener?.onMediaItemClicked(itemView, item)
            }
        }
    }
}
