/*
 * Shows headline rows as text cards by claiming every item whose row is an IHeadlineRow and
 * inflating its layout into a HeadlineViewHolder that keeps the optional intent starter. Each bind
 * writes the title and wires a click that reports a click event with the row to that starter.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.IHeadlineRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder

class HeadlineAdapterDelegate @JvmOverloads constructor(
        activity: Activity,
        val intentStarter: ITikIntentStarter?,
        val layoutResId: Int = R.layout.row_headline

) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, HeadlineAdapterDelegate.HeadlineViewHolder>(activity) {

    override fun isForViewType(item: TikScreenItem, items: MutableList<out TikScreenItem>, position: Int): Boolean {
        return item.row is IHeadlineRow
    }

    override fun onCreateViewHolder(parent: ViewGroup): HeadlineViewHolder {
        return HeadlineViewHolder(inflater.inflate(layoutResId, parent, false), intentStarter)
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: HeadlineViewHolder) {
        val row = item.row
        // The cast relies on isForViewType accepting only rows that are IHeadlineRow.
        viewHolder.bind(row as IHeadlineRow)

    }

    class HeadlineViewHolder(itemView: View, val intentStarter: ITikIntentStarter?) : TikCardViewHolder(itemView) {
        fun bind(item: IHeadlineRow) {
            val headline = itemView.findViewById<AppCompatTextView>(R.id.ticker_row_headline_text);
            headline.setText(item.title)
            itemView.setOnClickListener{
                intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, item as IApiObject)
            }
            // Registering the listener above makes the view clickable, so this line must come
            // after it. The row stays clickable only when there is a starter to report to and the
            // headline has a ref.
            itemView.isClickable = intentStarter != null && item.ref != null
        }
    }
}
