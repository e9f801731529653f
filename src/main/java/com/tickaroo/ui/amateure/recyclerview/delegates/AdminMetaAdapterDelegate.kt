/*
 * Displays admin meta-info rows, each with an optional icon, key and value, as tappable
 * RecyclerView rows. Items are claimed when their row is an IAdminMetaInfoRow. On bind, the row is
 * cast and the holder fills the three views, hiding each one whose source is null or empty. A tap
 * is forwarded to the optional intent starter as a click event carrying the row.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.drawable.ripple.getSelectableDrawable
import com.tickaroo.enterprisemodel.IAdminMetaInfoRow
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate
import kotlinx.android.extensions.LayoutContainer

class AdminMetaAdapterDelegate @JvmOverloads constructor(
    activity: Activity,
    private val imageLoader: ITikImageLoader,
    private val intentStarter: ITikIntentStarter?,
    @LayoutRes
    private val layoutResId: Int = R.layout.row_admin_meta_info,
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, AdminMetaAdapterDelegate.AdminMetaViewHolder>(activity) {

    override fun isForViewType(item: TikScreenItem, items: MutableList<out TikScreenItem>, position: Int): Boolean = item.row is IAdminMetaInfoRow

    override fun onCreateViewHolder(parent: ViewGroup): AdminMetaViewHolder = AdminMetaViewHolder(inflater.inflate(layoutResId, parent, false))

    override fun onBindViewHolder(item: TikScreenItem, holder: AdminMetaViewHolder) {
        val row = item.row
        holder.bind(row as IAdminMetaInfoRow)
    }

    inner class AdminMetaViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        init {
            // This runs once when the holder is created rather than on every bind. Recycled
            // holders therefore keep the same selectable background, built from the link and
            // controller colors.
            itemView.background = getSelectableDrawable(ContextCompat.getColor(itemView.context, R.color.link_color), ContextCompat.getColor(itemView.context, R.color.controller), 0f)
        }

        /**
         * Every field sets its visibility in both branches, because a recycled holder may still
         * hold the previous row's content.
         */
        fun bind(item: IAdminMetaInfoRow) {
            if (item.icon.isNullOrEmpty()) {
                containerView.findViewById<ImageView>(R.id.row_admin_meta_icon).visibility = View.GONE
            } else {
                imageLoader.loadImage(itemView.context, item.icon, containerView.findViewById<ImageView>(R.id.row_admin_meta_icon))
                containerView.findViewById<ImageView>(R.id.row_admin_meta_icon).visibility = View.VISIBLE
            }

            if (item.key.isNullOrEmpty()) {
                containerView.findViewById<AppCompatTextView>(R.id.row_admin_meta_key).visibility = View.GONE
            } else {
                containerView.findViewById<AppCompatTextView>(R.id.row_admin_meta_key).text = item.key
                containerView.findViewById<AppCompatTextView>(R.id.row_admin_meta_key).visibility = View.VISIBLE
            }

            if (item.value.isNullOrEmpty()) {
                containerView.findViewById<AppCompatTextView>(R.id.row_admin_meta_value).visibility = View.GONE
            } else {
                containerView.findViewById<AppCompatTextView>(R.id.row_admin_meta_value).text = item.value
                containerView.findViewById<AppCompatTextView>(R.id.row_admin_meta_value).visibility = View.VISIBLE
            }

            // A fresh listener is attached on each bind so that it captures the current item.
            // Without an intent starter, the tap does nothing.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The event carries the row itself, viewed as an IApiObject.
                    intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, item as IApiObject)
                }
            })

            // Clickability is set after setOnClickListener, which on Android marks the view
            // clickable. A row without a ref, or a missing intent starter, therefore leaves the
            // row not clickable.
            itemView.isClickable = item.ref != null && intentStarter != null
        }

    }
}
