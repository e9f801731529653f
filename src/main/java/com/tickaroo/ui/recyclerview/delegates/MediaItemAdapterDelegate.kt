/*
 * Shows media item rows in a RecyclerView. The delegate claims screen items whose row is an
 * IMediaItemRow and inflates layoutResId for them. Its holder binds the row's media into the
 * preview view and forwards clicks on the whole item as a CLICK_EVENT to the optional intent
 * starter.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tickaroo.apimodel.IMediaItemRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.views.media.item.TikMediaViewRound

class MediaItemAdapterDelegate @JvmOverloads constructor(activity: Activity,
                               private val intentStarter: ITikIntentStarter?,
                               private val imageLoader: ITikImageLoader,
                               val layoutResId: Int = R.layout.row_media_item) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, MediaItemAdapterDelegate.MediaItemViewHolder>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup): MediaItemViewHolder {
        val itemView = inflater.inflate(layoutResId, parent, false)
        return MediaItemViewHolder(itemView)
    }

    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        return item.row is IMediaItemRow
    }


    override fun onBindViewHolder(item: TikScreenItem, viewHolder: MediaItemViewHolder) {
        viewHolder.bindView(item.row as IMediaItemRow)
    }

    inner class MediaItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindView(item: IMediaItemRow) {
            // The listener is set on every bind so a recycled view reports the row it now shows;
            // when no intent starter was given, a click does nothing.
            itemView.setOnClickListener { intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, item) }

            // The layout must contain a preview view, because this lookup has no null check.
            itemView.findViewById<TikMediaViewRound>(R.id.preview).bind(item.media, imageLoader, intentStarter)
        }

    }
}
