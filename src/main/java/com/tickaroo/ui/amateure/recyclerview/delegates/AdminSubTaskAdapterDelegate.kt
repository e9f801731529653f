/*
 * Binds an admin subtask row from its inflated layout: the title text, the icon through bindIcon,
 * and a click that reports the row to the intent starter. The views are fixed and reused between
 * rows, so each bind overwrites the title, icon, listener and clickability.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.enterprisemodel.IAdminSubTaskRow
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate

/**
 * A step of an admin task, indented under it: icon and title. A tap opens the step's ref.
 */
class AdminSubTaskAdapterDelegate @JvmOverloads constructor(
        activity: Activity,
        private val imageLoader: ITikImageLoader,
        private val intentStarter: ITikIntentStarter? = null,
        @LayoutRes private val layoutResId: Int = R.layout.row_admin_subtask
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, AdminSubTaskAdapterDelegate.AdminSubTaskViewHolder>(activity) {

    /**
     * Used only for rows that are IAdminSubTaskRow, which is why the cast in onBindViewHolder
     * holds.
     */
    override fun isForViewType(item: TikScreenItem, items: MutableList<TikScreenItem>, position: Int): Boolean = item.row is IAdminSubTaskRow

    override fun onCreateViewHolder(parent: ViewGroup) = AdminSubTaskViewHolder(inflater.inflate(layoutResId, parent, false))

    override fun onBindViewHolder(item: TikScreenItem, holder: AdminSubTaskViewHolder) {
        holder.bind(item.row as IAdminSubTaskRow)
    }

    inner class AdminSubTaskViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        fun bind(row: IAdminSubTaskRow) {
            itemView.findViewById<TextView>(R.id.row_admin_subtask_title).text = row.title
            bindIcon(imageLoader, itemView.findViewById(R.id.row_admin_subtask_icon), row.icon)
            // The listener is set on every bind, and the safe call skips the report when there is
            // no starter.
            itemView.setOnClickListener { intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, row as IApiObject) }
            // This must come after setOnClickListener, which makes the view clickable. It turns
            // clicks off when the row has no ref or there is no starter, for example after a
            // recycled holder showed a row with a ref.
            itemView.isClickable = row.ref != null && intentStarter != null
        }
    }
}
