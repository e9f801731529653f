/*
 * Renders admin-task rows in a RecyclerView through the adapter-delegate pattern. isForViewType
 * claims items whose row is an IAdminTaskRow, onCreateViewHolder inflates the given layout, and
 * onBindViewHolder hands the row to the holder's bind. bind looks up and fills every view on each
 * call, so a recycled holder keeps nothing from its last row.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.enterprisemodel.IAdminTaskRow
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate

/**
 * A task of the admin dashboard: icon, title and subtitle; a completed task shows its title struck
 * through. A tap opens the task's ref.
 */
class AdminTaskAdapterDelegate @JvmOverloads constructor(
        activity: Activity,
        private val imageLoader: ITikImageLoader,
        private val intentStarter: ITikIntentStarter? = null,
        @LayoutRes private val layoutResId: Int = R.layout.row_admin_task
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, AdminTaskAdapterDelegate.AdminTaskViewHolder>(activity) {

    override fun isForViewType(item: TikScreenItem, items: MutableList<TikScreenItem>, position: Int): Boolean = item.row is IAdminTaskRow

    override fun onCreateViewHolder(parent: ViewGroup) = AdminTaskViewHolder(inflater.inflate(layoutResId, parent, false))

    override fun onBindViewHolder(item: TikScreenItem, holder: AdminTaskViewHolder) {
        // The cast holds because the adapter binds this delegate only for items isForViewType
        // accepted.
        holder.bind(item.row as IAdminTaskRow)
    }

    inner class AdminTaskViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        fun bind(row: IAdminTaskRow) {
            val title = itemView.findViewById<TextView>(R.id.row_admin_task_title)
            title.text = row.title
            // The strike flag is set or cleared explicitly because a holder recycled from a
            // completed task would otherwise keep its line-through on an open one. "or" adds the
            // bit, and "and inv()" removes only that bit, leaving the other paint flags as they
            // were.
            title.paintFlags = if (row.isCompleted) title.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                               else title.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            val subtitle = itemView.findViewById<TextView>(R.id.row_admin_task_subtitle)
            subtitle.text = row.subtitle
            subtitle.visibility = if (row.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            bindIcon(imageLoader, itemView.findViewById(R.id.row_admin_task_icon), row.icon)
            itemView.setOnClickListener { intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, row as IApiObject) }
            // This must follow setOnClickListener, which makes the view clickable. After it, the
            // row stays clickable only when it has a ref and an intent starter exists.
            itemView.isClickable = row.ref != null && intentStarter != null
        }
    }
}

/** Loads the icon, or hides the view when there is none. */
internal fun bindIcon(imageLoader: ITikImageLoader, view: ImageView, icon: String?) {
    // Null and empty both hide the view, and visibility is set on either branch, so a recycled
    // view is always reset.
    if (icon.isNullOrEmpty()) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
        imageLoader.loadImage(view.context, icon, view)
    }
}
