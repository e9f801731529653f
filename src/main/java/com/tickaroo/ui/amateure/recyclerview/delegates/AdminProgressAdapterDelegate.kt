/*
 * Builds the steps of an admin progress row in code rather than from layout. Each bind clears the
 * container and then adds one vertical step per item, with all steps the same width. A step's
 * state picks a single colour, which tints the icon and colours the title; any other state falls
 * back to gray. A tap is passed to the intent starter only when a starter exists and the step has
 * a ref.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.enterprisemodel.IAdminProgressRow
import com.tickaroo.enterprisemodel.ProgressRowItemState
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate

/**
 * The progress of the admin dashboard: one step per item side by side, each with its icon and
 * title in the colour of its state. A tap on a step opens the step's ref.
 */
class AdminProgressAdapterDelegate @JvmOverloads constructor(
        activity: Activity,
        private val imageLoader: ITikImageLoader,
        private val intentStarter: ITikIntentStarter? = null,
        @LayoutRes private val layoutResId: Int = R.layout.row_admin_progress
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, AdminProgressAdapterDelegate.AdminProgressViewHolder>(activity) {

    /**
     * Used only for rows that are IAdminProgressRow, which is why the cast in onBindViewHolder
     * holds.
     */
    override fun isForViewType(item: TikScreenItem, items: MutableList<TikScreenItem>, position: Int): Boolean = item.row is IAdminProgressRow

    override fun onCreateViewHolder(parent: ViewGroup) = AdminProgressViewHolder(inflater.inflate(layoutResId, parent, false))

    override fun onBindViewHolder(item: TikScreenItem, holder: AdminProgressViewHolder) {
        holder.bind(item.row as IAdminProgressRow)
    }

    inner class AdminProgressViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        fun bind(row: IAdminProgressRow) {
            val container = itemView.findViewById<LinearLayout>(R.id.row_admin_progress_container)
            // Holders are recycled, so the steps of the row bound before must be removed, or they
            // would pile up next to the new ones.
            container.removeAllViews()
            val context = itemView.context
            // This is 24 dp in pixels, truncated rather than rounded: density 2.625 gives 63, and
            // density 1.33 gives 31.92, which becomes 31.
            val iconSize = (24 * context.resources.displayMetrics.density).toInt()
            // A null items array leaves the container empty.
            for (progressItem in row.items ?: emptyArray()) {
                val step = LinearLayout(context)
                step.orientation = LinearLayout.VERTICAL
                step.gravity = Gravity.CENTER_HORIZONTAL
                val color = when (progressItem.state) {
                    ProgressRowItemState.Success -> Color.rgb(0x4c, 0xaf, 0x50)
                    ProgressRowItemState.Warning -> Color.rgb(0xff, 0x98, 0x00)
                    ProgressRowItemState.Error -> Color.rgb(0xf4, 0x43, 0x36)
                    else -> Color.GRAY
                }
                val icon = ImageView(context)
                // The tint is set on the ImageView itself, so it also covers whatever bindIcon
                // loads into it.
                icon.setColorFilter(color)
                step.addView(icon, LinearLayout.LayoutParams(iconSize, iconSize))
                bindIcon(imageLoader, icon, progressItem.icon)
                val title = TextView(context)
                title.text = progressItem.title
                title.setTextColor(color)
                title.gravity = Gravity.CENTER
                step.addView(title)
                // Each step is a new view, so a step without a ref or a starter simply gets no
                // listener and cannot keep an old one.
                if (progressItem.ref != null && intentStarter != null) {
                    step.setOnClickListener { intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, progressItem) }
                }
                // A width of 0 with weight 1 splits the width equally, so four steps get a quarter
                // each.
                container.addView(step, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
    }
}
