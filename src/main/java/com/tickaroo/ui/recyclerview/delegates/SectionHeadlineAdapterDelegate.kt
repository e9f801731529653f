/*
 * Binds section headline rows by copying the row's title into the text view with id
 * ticker_row_headline_text. The class is open and the layout is a constructor parameter, so
 * another layout can be used if it still holds an AppCompatTextView with that id.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView

import com.tickaroo.apimodel.ISectionHeadlineRow
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder

/**
 * Adapter delegate that handles [ISectionHeadlineRow] rows
 */
@Suppress("unused")
open class SectionHeadlineAdapterDelegate @JvmOverloads constructor(
    activity: Activity,
    @LayoutRes val layoutResId: Int = R.layout.row_section_headline
) :
    AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, SectionHeadlineAdapterDelegate.SectionHeadlineViewHolder>(activity) {

    class SectionHeadlineViewHolder(itemView: View) : TikCardViewHolder(itemView) {
        fun bind(item: ISectionHeadlineRow) {
            // The view is looked up on every bind rather than cached in the holder.
            val textView = itemView.findViewById<AppCompatTextView>(R.id.ticker_row_headline_text)
            textView.text = item.title
        }
    }

    override fun isForViewType(item: TikScreenItem, items: MutableList<TikScreenItem>, position: Int): Boolean {
        return item.getRow() is ISectionHeadlineRow
    }

    override fun onCreateViewHolder(parent: ViewGroup): SectionHeadlineViewHolder {
        val inflated = inflater.inflate(layoutResId, parent, false)
        return SectionHeadlineViewHolder(inflated)
    }

    override fun onBindViewHolder(
        item: TikScreenItem,
        viewHolder: SectionHeadlineViewHolder
    ) {
        // The cast succeeds only for items that isForViewType accepted; any other row type would
        // throw ClassCastException here.
        viewHolder.bind(item.getRow() as ISectionHeadlineRow)
    }

}
