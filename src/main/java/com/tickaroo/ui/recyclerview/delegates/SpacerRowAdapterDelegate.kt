/*
 * Supplies the adapter delegate for spacer rows: it claims items whose row is a TikSpacerRow and
 * inflates a fixed layout that shows no item data.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.model.screen.TikSpacerRow
import com.tickaroo.ui.recyclerview.TikCardViewHolder

class SpacerRowAdapterDelegate @JvmOverloads constructor(
    activity: Activity,
    val layoutRes: Int = R.layout.row_spacer
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, SpacerRowAdapterDelegate.SpacerViewHolder>(activity) {
    class SpacerViewHolder(v: View) : TikCardViewHolder(v)

    /**
     * Decided by the row's type alone; position and neighbouring items play no part.
     */
    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int) =
        item.row is TikSpacerRow

    override fun onCreateViewHolder(parent: ViewGroup): SpacerViewHolder {
        // Parent supplies layout params, but the RecyclerView attaches the view itself.
        val v = inflater.inflate(layoutRes, parent, false)
        return SpacerViewHolder(v)
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: SpacerViewHolder) {
        // do nothing
    }

}
