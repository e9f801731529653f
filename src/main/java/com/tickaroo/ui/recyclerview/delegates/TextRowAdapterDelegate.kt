/*
 * Renders screen items whose row is an ITextRow as a single line of text. isForViewType accepts
 * these items, onCreateViewHolder inflates the configurable layout, and onBindViewHolder casts the
 * row and copies its text into the view holder.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import com.tickaroo.apimodel.ITextRow
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder

open class TextRowAdapterDelegate @JvmOverloads constructor(
    activity: Activity,
    @LayoutRes val layoutResId: Int = R.layout.row_text
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, TextRowAdapterDelegate.TextRowViewHolder>(activity) {

    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        return item.row is ITextRow
    }

    override fun onCreateViewHolder(parent: ViewGroup): TextRowViewHolder {
        val view = inflater.inflate(layoutResId, parent, false)
        return TextRowViewHolder(view)
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: TextRowViewHolder) {
        // The cast relies on isForViewType having accepted this item, so any other row type would
        // throw ClassCastException here.
        viewHolder.bind(item.row as ITextRow)
    }

    class TextRowViewHolder(v: View): TikCardViewHolder(v) {

        fun bind(row: ITextRow) {
            // The view is looked up on every bind, and any layout passed in must contain
            // row_text_text.
            val tv = itemView.findViewById<AppCompatTextView>(R.id.row_text_text)
            tv.text = row.text
        }
    }

}
