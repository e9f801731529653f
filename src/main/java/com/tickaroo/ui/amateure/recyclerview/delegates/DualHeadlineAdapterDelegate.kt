/*
 * Shows two headlines for rows of type IDualHeadlineRow. The delegate matches those items and
 * inflates a layout that callers can replace. The holder copies title1 into the left view and
 * title2 into the right one. Binding changes no visibility, so an empty title leaves an empty view
 * in place.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tickaroo.apimodel.IDualHeadlineRow
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate
import kotlinx.android.synthetic.main.row_dual_headline.view.*

class DualHeadlineAdapterDelegate(
    activity: Activity,
    val layoutResId: Int = R.layout.row_dual_headline
    ) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, DualHeadlineAdapterDelegate.DualHeadlineViewHolder>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup): DualHeadlineViewHolder {
        val view = inflater.inflate(layoutResId, parent, false)
        return DualHeadlineViewHolder(view)
    }

    override fun isForViewType(item: TikScreenItem, items: MutableList<TikScreenItem>, position: Int): Boolean {
        return item.row is IDualHeadlineRow
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: DualHeadlineViewHolder) {
        // The cast relies on isForViewType having matched this item; another row type would throw
        // ClassCastException.
        val row = item.row as IDualHeadlineRow
        viewHolder.bindView(row)
    }

    inner class DualHeadlineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Both texts are overwritten on every bind, so nothing from a recycled row survives.
         */
        fun bindView(item: IDualHeadlineRow) {
            itemView.row_dual_headline_left.text = item.title1
            itemView.row_dual_headline_right.text = item.title2
        }
    }
}
