/*
 * Renders admin icon rows as a RecyclerView adapter delegate. The adapter asks isForViewType to
 * claim items whose row is an IAdminIconRow. New holders get the layout passed to the constructor.
 * On bind, the row is cast and handed to the holder, which loads the icon through the image loader
 * shared by the delegate.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.tickaroo.enterprisemodel.IAdminIconRow
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate
import kotlinx.android.extensions.LayoutContainer

class AdminIconAdapterDelegate @JvmOverloads constructor(
    activity: Activity,
    private val imageLoader: ITikImageLoader,
    @LayoutRes
    private val layoutRes: Int = R.layout.row_admin_icon
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, AdminIconAdapterDelegate.AdminIconViewHolder>(activity) {

    override fun isForViewType(item: TikScreenItem, items: MutableList<TikScreenItem>, position: Int): Boolean = item.row is IAdminIconRow

    override fun onCreateViewHolder(parent: ViewGroup) = AdminIconViewHolder(inflater.inflate(layoutRes, parent, false))

    override fun onBindViewHolder(item: TikScreenItem, holder: AdminIconViewHolder) {
        val row = item.row
        // The cast holds as long as binding is only reached for items that isForViewType accepted.
        holder.bind((row as IAdminIconRow))
    }

    inner class AdminIconViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bind(item: IAdminIconRow) {
            // Holders are recycled, so both branches set visibility explicitly. A null or empty
            // icon hides the view instead of leaving a previous row's image on screen.
            if (item.icon.isNullOrEmpty()) {
                containerView.findViewById<AppCompatImageView>(R.id.row_admin_icon_icon).visibility = View.GONE
            } else {
                imageLoader.loadImage(itemView.context, item.icon, containerView.findViewById<ImageView>(R.id.row_admin_icon_icon))
                containerView.findViewById<AppCompatImageView>(R.id.row_admin_icon_icon).visibility = View.VISIBLE
            }
        }

    }
}
