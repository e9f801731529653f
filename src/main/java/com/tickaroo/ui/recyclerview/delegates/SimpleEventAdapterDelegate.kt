/*
 * Renders simple event rows with a one-line headline, an icon, a state label and a click handler.
 * The holder is an inner class so it can use the outer imageLoader and intentStarter. The state
 * label shows live text, a formatted timestamp, or nothing, and its line limit depends on whether
 * its text contains a space. Tapping a row reports a click event with the row to intentStarter
 * when one is given.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.tickaroo.apimodel.IAbstractRow
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.ILiveState
import com.tickaroo.apimodel.ISimpleEventRow
import com.tickaroo.apimodel.ITimeState
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.tiklib.date.TikDateUtils
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem

import java.util.Date

/**
 * Creates views for SimpleEvent
 */

class SimpleEventAdapterDelegate @JvmOverloads constructor(activity: Activity, val intentStarter: ITikIntentStarter?, private val imageLoader: ITikImageLoader, @LayoutRes val layoutResId: Int = R.layout.row_simple_event) :
    AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, SimpleEventAdapterDelegate.SimpleEventViewHolder>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup): SimpleEventViewHolder {
        val inflated = inflater.inflate(layoutResId, parent, false)
        return SimpleEventViewHolder(inflated)
    }

    override fun isForViewType(item: TikScreenItem, items: MutableList<TikScreenItem>, position: Int): Boolean {
        return item.getRow() is ISimpleEventRow
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: SimpleEventViewHolder) {
        viewHolder.bind(item.getRow() as ISimpleEventRow)
    }


    /**
     * Being inner, each holder keeps a reference to this delegate and reads its imageLoader and
     * intentStarter.
     */
    inner class SimpleEventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Holds the most recently bound row; it is overwritten at the start of each bind.
         */
        var row: IAbstractRow? = null

        /**
         * Both Date objects are created once per holder and only have their time changed on each
         * bind.
         */
        private val currentDate = Date()
        private val eventDate = Date()


        fun bind(item: ISimpleEventRow) = with(itemView) {
            (item as IAbstractRow).let { row = it }
            val headLineTextView = itemView.findViewById<AppCompatTextView>(R.id.event_text)
            // Newlines become spaces, so a headline of "A\nB" shows as "A B"; a null headline sets
            // null text.
            headLineTextView.text = item.headline?.replace('\n', ' ')

            val subTextView = itemView.findViewById<AppCompatTextView>(R.id.event_subtext)
            // The subtext view is hidden on every bind and never filled here.
            subTextView.visibility = View.GONE

            imageLoader.loadImage(itemView.context, item.icon, itemView.findViewById<AppCompatImageView>(R.id.event_icon))
            // Set time, if available
            if (item.state is ILiveState) {
                itemView.findViewById<AppCompatTextView>(R.id.state_text).text = (item.state as ILiveState).text
                itemView.findViewById<AppCompatTextView>(R.id.state_text).visibility = View.VISIBLE
            } else if (item.state is ITimeState) {
                currentDate.time = System.currentTimeMillis()
                // The timestamp is multiplied from seconds to milliseconds, for example ts 90
                // becomes 90000; the 1000L literal makes the product a Long.
                eventDate.time = (item.state as ITimeState).ts * 1000L
                itemView.findViewById<AppCompatTextView>(R.id.state_text).text =
                    TikDateUtils.getTimeForStyle(itemView.context, currentDate, eventDate, TikDateUtils.DateStyle.DATE_STYLE_SCOREBOARD)
                itemView.findViewById<AppCompatTextView>(R.id.state_text).visibility = View.VISIBLE
            } else {
                // Only visibility changes here, so the view keeps any text from an earlier bind.
                itemView.findViewById<AppCompatTextView>(R.id.state_text).visibility = View.GONE
            }

            // The limit is taken from whatever text the label now holds: "Live now" contains a
            // space and gets two lines, "12:30" gets one.
            itemView.findViewById<AppCompatTextView>(R.id.state_text).maxLines =
                if (itemView.findViewById<AppCompatTextView>(R.id.state_text).text.contains(' ')) 2 else 1

            // The listener is replaced on each bind, so it always reports the current row; it
            // assumes the row also implements IApiObject, otherwise the cast throws on click.
            setOnClickListener {
                intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, item as IApiObject)
            }
        }
    }
}
