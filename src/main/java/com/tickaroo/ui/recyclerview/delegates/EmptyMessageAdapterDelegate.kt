/*
 * Renders rows that carry a plain empty-state message as one delegate of a row adapter.
 * isForViewType picks the rows and onCreateViewHolder inflates the configured layout.
 * onBindViewHolder then hands the row to the inner view holder, which fills in the title and the
 * optional icon and forwards taps to the optional intent starter.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.IEmptyMessageRow
import com.tickaroo.apimodel.IIconItemEmptyMessageRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.row_empty.view.*

class EmptyMessageAdapterDelegate @JvmOverloads constructor(
    activity: Activity,
    private val intentStarter: ITikIntentStarter?,
    private val imageLoader: ITikImageLoader,
    @LayoutRes private val layoutResId: Int = R.layout.row_empty
) :
    AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, EmptyMessageAdapterDelegate.EmptyMessageViewHolder>(activity) {

    // Icon-item empty rows are also IEmptyMessageRow, so the extra subtype check leaves them to
    // another delegate, and only a plain IEmptyMessageRow returns true.
    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean =
        item.row is IEmptyMessageRow && item.row !is IIconItemEmptyMessageRow

    override fun onCreateViewHolder(parent: ViewGroup): EmptyMessageViewHolder =
        EmptyMessageViewHolder(inflater.inflate(layoutResId, parent, false))

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: EmptyMessageViewHolder) {
        // The cast holds because this delegate binds only items that isForViewType accepted.
        viewHolder.bind(item.row as IEmptyMessageRow)
    }

    // The class is inner so that bind can reach the delegate's intentStarter and imageLoader.
    inner class EmptyMessageViewHolder(override val containerView: View) :
        TikCardViewHolder(containerView), LayoutContainer {

        /**
         * Listeners are set again on every bind, so a recycled holder reports the row it shows
         * now. The title, the icon and the whole row all send the same click event, and nothing
         * happens when intentStarter is null.
         */
        fun bind(row: IEmptyMessageRow) {
            containerView.row_empty_title.text = row.title
            containerView.row_empty_title.setOnClickListener {
                intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, row as IApiObject)
            }
            containerView.row_empty_icon.setOnClickListener {
                intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, row as IApiObject)
            }
            itemView.setOnClickListener {
                intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, row as IApiObject)
            }
            // A null icon and an empty icon both hide the view, and the load below runs only in
            // the case where the view is shown, so a hidden icon never starts an image request.
            containerView.row_empty_icon.isVisible = !row.icon.isNullOrEmpty()

            row.icon?.let {
                if (it.isNotEmpty()) {
                    imageLoader.loadImage(containerView.row_empty_icon.context, row.icon, containerView.row_empty_icon)
                }
            }
        }
    }
}
