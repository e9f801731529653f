/*
 * Shows an IImageRow as a full-width, centre-cropped ImageView that is built in code rather than
 * inflated from a layout. The delegate passes its image loader and optional intent starter into
 * each holder. On bind, the holder hides the view when the row has no URL. Otherwise it sets the
 * view's aspect ratio, asks the loader to fill the view and wires a click that reports the row.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.IImageRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.ext.getImageRatio
import com.tickaroo.ui.ext.setViewRatio
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate
import org.jetbrains.anko.backgroundColor

class ImageAdapterDelegate @JvmOverloads constructor(
    activity: Activity?,
    val imageLoader: ITikImageLoader,
    val intentStarter: ITikIntentStarter? = null
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, ImageAdapterDelegate.ImageAdapterViewHolder>(
    activity
) {

    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        return item.row is IImageRow
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: ImageAdapterViewHolder) {
        viewHolder.bindView(item.row as IImageRow)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ImageAdapterViewHolder {
        // The grey background shows wherever the bitmap does not cover the view, and WRAP_CONTENT
        // height with adjustViewBounds lets the view size itself.
        val view: View = ImageView(parent.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            adjustViewBounds = true
            backgroundColor = ContextCompat.getColor(parent.context, R.color.grey_light)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
        return ImageAdapterViewHolder(view, imageLoader, intentStarter)
    }

    class ImageAdapterViewHolder(
        itemView: View,
        val imageLoader: ITikImageLoader,
        val intentStarter: ITikIntentStarter?
    ) : RecyclerView.ViewHolder(itemView) {

        fun bindView(row: IImageRow) {
            val view = itemView as ImageView

            // A null or empty URL collapses the row with GONE; the else branch resets VISIBLE, so
            // a recycled view that was hidden before shows again.
            if (row.image.imageUrl.isNullOrEmpty()) {
                view.visibility = View.GONE
            } else {
                // The ratio is applied before the load is requested; a missing imageRatio passes
                // null to setViewRatio.
                view.setViewRatio(row.image?.imageRatio?.getImageRatio())
                imageLoader.loadImage(view.context, row.image?.imageUrl, view)
                view.visibility = View.VISIBLE
                view.setOnClickListener {
                    intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, row as IApiObject)
                }
                // Only clickable when the starter can handle the row's ref type
                view.isClickable =
                    row.ref != null && intentStarter?.isValidReftype(row.ref?.javaClass) == true
            }
        }
    }
}
