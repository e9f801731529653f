/*
 * Renders a list row for a scoreboard item that carries a title, a match state and an optional
 * owner image. The delegate claims only rows whose score is a title scoreboard, inflates the
 * configured layout and passes the row to the view holder. The view holder fills in the title,
 * turns the state into a date line, loads or hides the icon, and forwards taps to the optional
 * intent starter.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.tickaroo.apimodel.ILiveState
import com.tickaroo.apimodel.IScoreRow
import com.tickaroo.apimodel.ITimeState
import com.tickaroo.apimodel.ITitleScoreboard
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.common.view.inflateLayout
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.amateure.utils.TikAmateurDateUtils
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate
import kotlinx.android.extensions.LayoutContainer

/**
 * intentStarter may be null, in which case taps on the row do nothing.
 */
class TitleScoreAdapterDelegate(activity: Activity, val imageLoader: ITikImageLoader, val intentStarter: ITikIntentStarter?, @LayoutRes val layoutResId: Int = R.layout.row_title_score) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, TitleScoreAdapterDelegate.TitleScoreViewHolder>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup): TitleScoreViewHolder =
            TitleScoreViewHolder(parent.inflateLayout(layoutResId))

    /**
     * Safe casts mean a row that is not a score row, or whose score is another kind, is left to
     * other delegates instead of throwing.
     */
    override fun isForViewType(item: TikScreenItem, items: MutableList<TikScreenItem>, position: Int): Boolean = ((item.row as? IScoreRow)?.score is ITitleScoreboard)

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: TitleScoreViewHolder) {
        // The unchecked cast relies on isForViewType having accepted this item first.
        viewHolder.bind(item.row as IScoreRow)
    }

    inner class TitleScoreViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun bind(row: IScoreRow) {
            // If the score is some other type, nothing is updated and the views keep whatever an
            // earlier bind left in them.
            if (row.score is ITitleScoreboard) {
                containerView.findViewById<AppCompatTextView>(R.id.row_title_scoarboard_title).text = (row.score as ITitleScoreboard).title
                // Each branch sets the date line's visibility and returns its text: a live state
                // shows its text, a timed state shows a formatted date and time, and any other
                // state hides the line with empty text.
                containerView.findViewById<AppCompatTextView>(R.id.row_title_scoarboard_date).text = when {
                    (row.score as ITitleScoreboard).state is ILiveState -> {
                        containerView.findViewById<AppCompatTextView>(R.id.row_title_scoarboard_date).visibility = View.VISIBLE
                        val time = ((row.score as ITitleScoreboard).state as ILiveState).text
                        // With a configured minute suffix, each apostrophe in the live text is
                        // replaced by it, so "45'" with suffix " min" becomes "45 min"; with no
                        // suffix the text stays unchanged.
                        Tickaroo.getUiConfig().minuteSuffix?.let { time.replace("'", it) } ?: time
                    }
                    (row.score as ITitleScoreboard).state is ITimeState -> {
                        containerView.findViewById<AppCompatTextView>(R.id.row_title_scoarboard_date).visibility = View.VISIBLE
                        val ts = ((row.score as ITitleScoreboard).state as ITimeState).ts

                        when (ts) {
                            // A timestamp of zero gives an empty but still visible line instead of
                            // a formatted date.
                            0 -> ""
                            else -> "${TikAmateurDateUtils.getLongDayDate(ts.toLong())}, ${TikAmateurDateUtils.getTime(ts.toLong())}"
                        }
                    }
                    else -> {
                        containerView.findViewById<AppCompatTextView>(R.id.row_title_scoarboard_date).visibility = View.GONE
                        ""
                    }
                }
                (row.score as ITitleScoreboard).owner?.image?.imageUrl?.takeIf { it.isNotEmpty() }?.let { imageUrl ->
                    imageLoader.loadImage(containerView.context, imageUrl, containerView.findViewById<ImageView>(R.id.row_title_score_icon))
                }
                // This uses the same null-or-empty test as the load above, so the icon is shown
                // only when a load was started.
                containerView.findViewById<AppCompatImageView>(R.id.row_title_score_icon).visibility =
                        if ((row.score as ITitleScoreboard).owner?.image?.imageUrl.isNullOrEmpty())View.GONE else View.VISIBLE
                // Taps report the whole row as a click event, and each bind replaces the listener
                // left on a recycled view.
                containerView.setOnClickListener {
                    intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, row)
                }
            }
        }
    }
}
