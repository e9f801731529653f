/*
 * Acts as a catch-all delegate. isForViewType accepts every item, and the view holder's bind does
 * nothing, so any item handled here shows the plain row_unknown layout.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem

class UnknownAdapterDelegate(activity: Activity): AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, UnknownAdapterDelegate.UnknownViewHolder>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup): UnknownViewHolder {
        val v = inflater.inflate(R.layout.row_unknown, parent, false)
        return UnknownViewHolder(v)
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: UnknownViewHolder) {
        viewHolder.bind(item)
    }

    /**
     * Accepts any item regardless of its row type, list or position, because none of them are
     * inspected.
     */
    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        return true
    }

    class UnknownViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        fun bind(tikScreenItem: TikScreenItem) {
            // Do nothing
        }
    }

}
