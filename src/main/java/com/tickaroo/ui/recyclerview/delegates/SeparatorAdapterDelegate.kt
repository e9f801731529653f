/*
 * Binds separator rows to plain views, since the holder extends RecyclerView.ViewHolder directly
 * rather than a card holder. Each bind reads the row's appearance list twice, once to choose a
 * background color and once to choose a height. Both are set on every bind, so a reused view never
 * keeps the color or height of an earlier row.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.tickaroo.apimodel.ISeparatorRow
import com.tickaroo.apimodel.SeparatorRowAppearance
import com.tickaroo.tiklib.display.TikDimensionConverter
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem

/**
 * List adapter for separator rows. This can be divider lines or empty containers (but this are not
 * regular cards but completely empty views.
 */
class SeparatorAdapterDelegate @JvmOverloads constructor(
    activity: Activity,
    @LayoutRes private val layoutRes: Int = R.layout.row_separator
) :
    AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, SeparatorAdapterDelegate.SeparatorViewHolder>(
        activity
    ) {

    override fun isForViewType(
        item: TikScreenItem,
        items: MutableList<TikScreenItem>,
        position: Int
    ): Boolean {
        return item.getRow() is ISeparatorRow
    }

    override fun onCreateViewHolder(parent: ViewGroup): SeparatorViewHolder {
        val inflated = inflater.inflate(layoutRes, parent, false)
        return SeparatorViewHolder(inflated)
    }

    override fun onBindViewHolder(
        item: TikScreenItem,
        viewHolder: SeparatorViewHolder
    ) {
        viewHolder.onBind(item.getRow() as ISeparatorRow)
    }


    class SeparatorViewHolder(v: View) :
        RecyclerView.ViewHolder(v) {

        fun onBind(item: ISeparatorRow) = with(itemView) {
            // ContentColor is checked before Dark, so a row listing both gets the controller
            // color. A null appearance makes each check compare null to true, which is false,
            // giving a transparent background and the default height.
            if (item.appearance?.contains(SeparatorRowAppearance.ContentColor.internalValue) == true) {
                setBackgroundColor(ContextCompat.getColor(context, R.color.controller))
            } else if (item.appearance?.contains(SeparatorRowAppearance.Dark.internalValue) == true) {
                setBackgroundColor(ContextCompat.getColor(context, R.color.grey))
            } else {
                // If it is completely empty we have to set the background color to transparent because of RecyclerView reuse
                setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            }

            // Narrow gives a height of one density-independent pixel converted to pixels; every
            // other row uses the row_separator_divider_height dimension.
            if (item.appearance?.contains(SeparatorRowAppearance.Narrow.internalValue) == true) {
                layoutParams.height = TikDimensionConverter.dpToPx(context, 1)
            } else {
                // getDimension returns pixels as a Float, and toInt drops the fraction, so 3.75
                // becomes 3.
                layoutParams.height = context.resources.getDimension(R.dimen.row_separator_divider_height).toInt()
            }
        }
    }
}
