/*
 * Renders an attribution row in a recycler list. The delegate takes screen items whose row is an
 * IAttributionRow, inflates a layout that callers can replace, and hands the row to the view
 * holder. The holder works out background and text colors from the row's optional color strings,
 * falling back to app colors. It then shows or hides the divider, date, icon and title, and sends
 * a click on the whole row to the intent starter.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.enterprisemodel.IAttributionRow
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.amateure.utils.TikAmateurDateUtils
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.row_attribution.*
import org.jetbrains.anko.textColor

class AttributionAdapterDelegate @JvmOverloads constructor(
        activity: Activity?,
        private val imageLoader: ITikImageLoader,
        private val starter: ITikIntentStarter?,
        private val layoutRes: Int = R.layout.row_attribution
    ) :
    AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, AttributionAdapterDelegate.AttributionViewHolder>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup): AttributionViewHolder {
        // Inflating with attachToRoot false leaves attaching to the RecyclerView; a replacement
        // layoutRes must keep the same view ids.
        val view = inflater.inflate(layoutRes, parent, false)
        return AttributionViewHolder(view)
    }

    override fun isForViewType(item: TikScreenItem, items: MutableList<TikScreenItem>, position: Int): Boolean = item.row is IAttributionRow

    override fun onBindViewHolder(item: TikScreenItem, holder: AttributionViewHolder) {
        // The cast only holds for items that passed isForViewType; any other row would throw
        // ClassCastException.
        holder.bind(item.row as IAttributionRow)
    }

    inner class AttributionViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bind(item: IAttributionRow) {

            val backgroundColor: Int = item.backgroundColor?.let {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse; a
                // null color falls back to the controller color.
                Color.parseColor(it)
            } ?: run {
                itemView.run {
                    ContextCompat.getColor(context, R.color.controller)
                }
            }
            val textColor: Int = item.textColor?.let {
                Color.parseColor(it)
            } ?: run {
                itemView.run {
                    ContextCompat.getColor(context, R.color.textColor_light)
                }
            }

            itemView.setBackgroundColor(backgroundColor)
            // The divider is only shown on white, transparent or default backgrounds
            row_attribution_divider.visibility = if (backgroundColor == Color.WHITE || backgroundColor == Color.TRANSPARENT || backgroundColor == itemView.run { ContextCompat.getColor(context, R.color.controller) }) {
                View.VISIBLE
            } else View.GONE

            row_attribution_date.textColor = textColor

            // A publishedAt of 0 hides the date; the text is only written when the date is shown.
            row_attribution_date.visibility = if (item.publishedAt != 0) {
                row_attribution_date.text = TikAmateurDateUtils.getDateTime(item.publishedAt.toLong())
                View.VISIBLE
            } else View.GONE

            // A null or empty icon hides the view without calling the image loader.
            row_attribution_icon.visibility = if (item.icon.isNullOrEmpty()) {
                View.GONE
            } else {
                imageLoader.loadImage(row_attribution_icon.context, item.icon, row_attribution_icon)
                View.VISIBLE
            }

            row_attribution_title.visibility = if (item.text.isNullOrEmpty()) View.GONE else {
                row_attribution_title.textColor = textColor
                row_attribution_title.text = item.text
                View.VISIBLE
            }

            // The listener is replaced on every bind, so a recycled holder reports its current
            // row; a null starter makes the click a no-op.
            itemView.setOnClickListener {
                starter?.didInteract(IUIEventWrapper.CLICK_EVENT, item)
            }
        }
    }
}
