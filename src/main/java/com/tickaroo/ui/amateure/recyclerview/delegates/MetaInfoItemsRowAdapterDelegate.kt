/*
 * Shows a meta info row as a key label above a container that holds one inflated child view per
 * value, each with a title and an icon. isForViewType matches IMetaInfoItemsRow rows.
 * onCreateViewHolder inflates the configured layout through inflateLayout, and onBindViewHolder
 * casts the row and hands it to bindView. bindView rebuilds the container's children on every
 * bind.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.tickaroo.apimodel.IMetaInfoItemsRow
import com.tickaroo.common.view.inflateLayout
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate

class MetaInfoItemsRowAdapterDelegate @JvmOverloads constructor(
    activity: Activity,
    val imageLoader: ITikImageLoader,
    val layoutResId: Int = R.layout.row_meta_info_items
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, MetaInfoItemsRowAdapterDelegate.MetaInfoItemsViewHolder>(activity) {

    override fun isForViewType(
        item: TikScreenItem,
        items: MutableList<TikScreenItem>,
        position: Int
    ): Boolean {
        return item.row is IMetaInfoItemsRow
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: MetaInfoItemsViewHolder) {
        viewHolder.bindView(item.row as IMetaInfoItemsRow)
    }

    override fun onCreateViewHolder(parent: ViewGroup): MetaInfoItemsViewHolder {
        return MetaInfoItemsViewHolder(
            parent.inflateLayout(
                layoutResId
            ), imageLoader
        )
    }

    class MetaInfoItemsViewHolder(itemView: View, val imageLoader: ITikImageLoader) :
        RecyclerView.ViewHolder(itemView) {
        fun bindView(item: IMetaInfoItemsRow) {
            val textview = itemView.findViewById<AppCompatTextView>(R.id.row_meta_key)
            textview.text = item.key
            // Cleared first so a recycled holder drops the children of the previous row. An empty
            // values list leaves only the key shown.
            itemView.findViewById<LinearLayout>(R.id.row_meta_items_container)
                .removeAllViews()
            for (metaInfoItem in item.values) {
                val inflater = LayoutInflater.from(itemView.context)
                // The container is passed as parent so the child gets its layout params, but with
                // attachToRoot false, because the view is added explicitly after it is filled.
                val metaInfoItemView: View = inflater.inflate(
                    R.layout.meta_info_item,
                    itemView.findViewById(R.id.row_meta_items_container), false
                )
                val textviewInfoItem =
                    metaInfoItemView.findViewById<AppCompatTextView>(R.id.meta_info_item_text)
                textviewInfoItem.text = metaInfoItem.title
                val imageView: AppCompatImageView =
                    metaInfoItemView.findViewById(R.id.meta_info_item_image)
                // The icon is loaded into each child's own image view through the shared image
                // loader.
                imageLoader.loadImage(
                    itemView.context,
                    metaInfoItem.icon,
                    imageView
                )
                // Children are appended in the order of item.values.
                itemView.findViewById<LinearLayout>(R.id.row_meta_items_container)
                    .addView(metaInfoItemView)
            }
        }
    }
}
