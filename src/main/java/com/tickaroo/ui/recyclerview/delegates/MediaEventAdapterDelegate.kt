/*
 * Shows media event rows in a RecyclerView. The delegate claims any screen item whose row is an
 * IMediaEventRow, inflates layoutResId for it and hands the row to MediaEventViewHolder.bindView.
 * Binding reads the row's state, media, headline, title and icon into child views found by id. A
 * click on the whole item becomes a CLICK_EVENT sent to the optional intent starter. Each holder
 * keeps two Date objects that every bind overwrites, so formatting a time state reuses them
 * instead of allocating new ones.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.tickaroo.apimodel.IMediaEventRow
import com.tickaroo.apimodel.ILiveState
import com.tickaroo.apimodel.ITimeState
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.tiklib.date.TikDateUtils
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.views.media.item.TikMediaViewRound
import java.util.Date

/**
 * A custom layoutResId must contain state_text and preview, since those are looked up without a
 * null check; event_text and event_icon may be left out.
 */
class MediaEventAdapterDelegate @JvmOverloads constructor(activity: Activity, // Function for handling the given interactions (e.g. clicks) of elements of this AdapterDelegate
                                         private val intentStarter: ITikIntentStarter?,
                                         private val imageLoader: ITikImageLoader,
                                         val layoutResId: Int = R.layout.row_media_event) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, MediaEventAdapterDelegate.MediaEventViewHolder>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup): MediaEventViewHolder {
        val itemView = inflater.inflate(layoutResId, parent, false)
        return MediaEventViewHolder(itemView)
    }

    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        return item.row is IMediaEventRow
    }


    override fun onBindViewHolder(item: TikScreenItem, viewHolder: MediaEventViewHolder) {
        // isForViewType accepts only items whose row is an IMediaEventRow, so this cast matches
        // the items this delegate is picked for.
        viewHolder.bindView(item.row as IMediaEventRow)
    }


    inner class MediaEventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val currentDate = Date()
        private val eventDate = Date()

        fun bindView(item: IMediaEventRow) {
            // The listener is replaced on every bind so a recycled view reports the row it now
            // shows; with no intent starter the click does nothing.
            itemView.setOnClickListener { intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, item) }

            val state: String = when (item.state) {
                is ILiveState -> {
                    val liveState = item.state as ILiveState
                    var liveStateText = liveState.text
                    val minuteSuffix = Tickaroo.getUiConfig().minuteSuffix
                    if (minuteSuffix != null) {
                        // A non-empty suffix replaces every apostrophe in the live text, e.g.
                        // "45'" with suffix " min" gives "45 min"; a null or empty suffix leaves
                        // the text unchanged.
                        minuteSuffix.let { if (it.isNotEmpty()) it else null }?.let { liveStateText = liveStateText.replace("'", it) }
                    }
                    liveStateText
                }
                is ITimeState -> {
                    val timeState = item.state as ITimeState
                    currentDate.time = System.currentTimeMillis()
                    // ts is in seconds while Date holds milliseconds, e.g. ts 90 becomes 90000.
                    eventDate.time = timeState.ts * 1000L
                    // Events flagged as today show only the time and all others use the short date
                    // style; both calls get the current time and the event time just stored.
                    if (timeState.today) TikDateUtils.getTimeForStyle(itemView.context, currentDate, eventDate, TikDateUtils.DateStyle.DATE_STYLE_TIME_ONLY) else TikDateUtils.getTimeForStyle(itemView.context, currentDate, eventDate, TikDateUtils.DateStyle.DATE_STYLE_SHORT)
                }
                else -> "" // TODO: else handling
            }


            val stateTextView = itemView.findViewById<AppCompatTextView>(R.id.state_text)
            stateTextView.text = state

            itemView.findViewById<TikMediaViewRound>(R.id.preview).bind(item.media, imageLoader, intentStarter)

            val eventTextView = itemView.findViewById<AppCompatTextView>(R.id.event_text)
            if (eventTextView != null) {
                var text = item.headline
                if (!text.isNullOrEmpty()) {
                    // The title is added on its own line only when there is a headline, e.g.
                    // headline "Goal" and title "2:1" give "Goal", a line break, then "2:1". A row
                    // with a title but no headline keeps its empty text, so the view is hidden.
                    if (!item.title.isNullOrEmpty()) {
                        text += "\n" + item.title
                    }
                }


                eventTextView.text = text
                if (text.isNullOrEmpty()) {
                    eventTextView.visibility = View.GONE
                } else {
                    eventTextView.visibility = View.VISIBLE
                }

            }

            val eventIconView = itemView.findViewById<AppCompatImageView>(R.id.event_icon)

            if (eventIconView != null) {
                imageLoader.loadImage(eventIconView.context, item.icon, eventIconView)
            }
        }

    }
}
