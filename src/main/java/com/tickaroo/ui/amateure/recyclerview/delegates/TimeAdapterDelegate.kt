/*
 * Shows a timestamp row as one line of text. Rows that are IDateRow get a long day-and-date form
 * and all other time rows only the time. Both go through TikAmateurDateUtils.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.tickaroo.apimodel.IDateRow
import com.tickaroo.apimodel.ITimeRow
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.amateure.utils.TikAmateurDateUtils
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate

/**
 * Any layout passed as layoutResId must contain a text view with the id time_row_time, since bind
 * looks it up by that id.
 */
class TimeAdapterDelegate @JvmOverloads constructor(activity: Activity, val layoutResId: Int = R.layout.row_time) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, TimeAdapterDelegate.TimeViewHolder>(activity) {

    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        return item.row is ITimeRow
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimeViewHolder {
        val view = inflater.inflate(layoutResId, parent, false)
        return TimeViewHolder(view)
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: TimeViewHolder) {
        viewHolder.bind(item.row as ITimeRow)
    }

    class TimeViewHolder constructor(itemView: View) : TikCardViewHolder(itemView) {

        fun bind(item: ITimeRow) {
            val timeView = itemView.findViewById<AppCompatTextView>(R.id.time_row_time)
            // The timestamp is turned into a Long before formatting, and the IDateRow test decides
            // between the two formats.
            timeView.text = if (item is IDateRow) TikAmateurDateUtils.getLongDayDate(item.ts.toLong()) else TikAmateurDateUtils.getTime(item.ts.toLong())
        }
    }
}
