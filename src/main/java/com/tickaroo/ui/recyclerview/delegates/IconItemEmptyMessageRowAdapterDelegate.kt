/*
 * Renders an empty-state card that lists icon-and-title entries for items whose row is an
 * IIconItemEmptyMessageRow. The card layout is inflated into an inner holder, and each bind
 * rebuilds the card's container from the row's items. The holder is an inner class so it can use
 * the delegate's inflater and image loader, and it looks the container up by id each time it needs
 * it.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tickaroo.apimodel.IIconItemEmptyMessageRow
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder
import kotlinx.android.extensions.LayoutContainer

class IconItemEmptyMessageRowAdapterDelegate @JvmOverloads constructor(
        activity: Activity,
        private val imageLoader: ITikImageLoader,
        private val layoutResId: Int = R.layout.row_empty
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, IconItemEmptyMessageRowAdapterDelegate.IconItemEmptyMessageViewHolder>(activity) {

    override fun isForViewType(item: TikScreenItem, items: MutableList<out TikScreenItem>, position: Int): Boolean {
        return item.row is IIconItemEmptyMessageRow
    }

    override fun onCreateViewHolder(parent: ViewGroup): IconItemEmptyMessageViewHolder {
        return IconItemEmptyMessageViewHolder(inflater.inflate(layoutResId, parent, false))
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: IconItemEmptyMessageViewHolder) {
        val emptyRow = item.row
        viewHolder.bind(emptyRow as IIconItemEmptyMessageRow)
    }

    inner class IconItemEmptyMessageViewHolder(override val containerView: View
    ) : TikCardViewHolder(containerView), LayoutContainer {

        /**
         * This is set once per holder, so the entries added in bind stack vertically.
         */
        init {
            (itemView.findViewById<View>(R.id.card_background_container) as LinearLayout).orientation = LinearLayout.VERTICAL
        }

        fun bind(row: IIconItemEmptyMessageRow) {
            (itemView.findViewById<View>(R.id.card_background_container) as LinearLayout).removeAllViews()
            // A null items list leaves the card's container empty.
            if (row.items != null) {
                for (i in row.items!!.indices) {
                    val currentRow = row.items!![i]
                    // The container is passed as parent with attachToRoot false, so the entry gets
                    // layout params from it. The entry is then filled and added explicitly below.
                    val inflate = inflater.inflate(
                            R.layout.row_empty_list_item, itemView.findViewById<View>(R.id.card_background_container) as LinearLayout,
                            false) as LinearLayout
                    val titleTextView = inflate.findViewById<TextView>(R.id.row_empty_title)
                    val iconImageView = inflate.findViewById<ImageView>(R.id.row_empty_icon)
                    titleTextView.text = currentRow.title
                    imageLoader.loadImage(iconImageView.context, currentRow.icon, iconImageView)
                    // The last entry shows no separator
                    if (i == row.items!!.size - 1) {
                        // With three items the indices run from 0 to 2, so only index 2 hides its
                        // separator.
                        inflate.findViewById<View>(R.id.separator).visibility = View.GONE
                    }
                    (itemView.findViewById<View>(R.id.card_background_container) as LinearLayout).addView(inflate)
                }
            }
        }

    }

}
