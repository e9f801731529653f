/*
 * Binds game event rows of a screen's item list into a RecyclerView, one row for each item whose
 * row is an IGameEventRow. The delegate claims such items in isForViewType, inflates the
 * configured layout and hands each row to GameEventViewHolder.bindView. Binding reads the row's
 * line and icon appearance flags to toggle the connector lines and the icon background, then
 * passes the icon to the image loader. It places player names and live time on the left for the
 * first opponent and on the right otherwise. Clicks go to the optional intent starter as click
 * events, with the row as payload.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.tickaroo.apimodel.GameEventRowIconAppearance
import com.tickaroo.apimodel.GameEventRowLineAppearance
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.IGameEventRow
import com.tickaroo.apimodel.ILiveState
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate

/**
 * layoutResId defaults to row_game_event; a replacement layout must contain every view ID that
 * bindView looks up, or the lookups return null and binding throws.
 */
class GameEventAdapterDelegate(
    activity: Activity,
    val imageLoader: ITikImageLoader,
    val intentStarter: ITikIntentStarter?,
    val layoutResId: Int = R.layout.row_game_event
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, GameEventAdapterDelegate.GameEventViewHolder>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup): GameEventViewHolder {
        // Inflated with attachToRoot false because the RecyclerView attaches item views itself.
        val itemView: View = inflater.inflate(layoutResId, parent, false)
        return GameEventViewHolder(itemView)
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: GameEventViewHolder) {
        // The cast holds only because isForViewType admits just the items whose row is an
        // IGameEventRow.
        viewHolder.bindView(item.row as IGameEventRow)
    }

    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        return item.row is IGameEventRow
    }

    /**
     * An inner class, so binding can reach the delegate's imageLoader and intentStarter.
     */
    inner class GameEventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(item: IGameEventRow) {
            // The listener is replaced on every bind, so a recycled view reports the row it
            // currently shows; with a null intentStarter a click does nothing.
            itemView.setOnClickListener { if (intentStarter != null) intentStarter!!.didInteract(IUIEventWrapper.CLICK_EVENT, item as IApiObject) }
            // Every branch sets both lines, since a recycled view keeps the visibility left by its
            // previous row. SkipBottom is tested first, so a value holding both SkipBottom and
            // SkipTop shows the top line and hides the bottom one. With neither flag, or no
            // lineAppearance, both lines show.
            if (item.lineAppearance != null && item.lineAppearance!!.contains(GameEventRowLineAppearance.SkipBottom.internalValue)) {
                itemView.findViewById<View>(R.id.row_game_event_line_top).visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.row_game_event_line_bottom).visibility = View.GONE
            } else if (item.lineAppearance != null && item.lineAppearance!!.contains(GameEventRowLineAppearance.SkipTop.internalValue)) {
                itemView.findViewById<View>(R.id.row_game_event_line_top).visibility = View.GONE
                itemView.findViewById<View>(R.id.row_game_event_line_bottom).visibility = View.VISIBLE
            } else {
                itemView.findViewById<View>(R.id.row_game_event_line_top).visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.row_game_event_line_bottom).visibility = View.VISIBLE
            }
            // Clear, Hexagon and Circle are tested in that order, so the first match decides. Each
            // of these three hides the center line; only the fallback keeps it visible, with no
            // icon background.
            if (item.iconAppearance != null && item.iconAppearance!!.contains(GameEventRowIconAppearance.Clear.internalValue)) {
                itemView.findViewById<ImageView>(R.id.row_game_event_icon).background = null
                itemView.findViewById<View>(R.id.row_game_event_line_center).visibility = View.GONE
            } else if (item.iconAppearance != null && item.iconAppearance!!.contains(GameEventRowIconAppearance.Hexagon.internalValue)) {
                itemView.findViewById<ImageView>(R.id.row_game_event_icon).setBackgroundResource(R.drawable.ic_hexagon)
                itemView.findViewById<View>(R.id.row_game_event_line_center).visibility = View.GONE
            } else if (item.iconAppearance != null && item.iconAppearance!!.contains(GameEventRowIconAppearance.Circle.internalValue)) {
                itemView.findViewById<ImageView>(R.id.row_game_event_icon).setBackgroundResource(R.drawable.circle_with_hexagon_ratio)
                itemView.findViewById<View>(R.id.row_game_event_line_center).visibility = View.GONE
            } else {
                itemView.findViewById<ImageView>(R.id.row_game_event_icon).background = null
                itemView.findViewById<View>(R.id.row_game_event_line_center).visibility = View.VISIBLE
            }
            // Called on every bind, whichever icon appearance branch ran, so a cleared background
            // still gets the row's icon.
            imageLoader.loadImage(itemView.context, item.icon, itemView.findViewById<View>(R.id.row_game_event_icon) as ImageView)
            // Events of the first opponent are shown on the left side, all others on the right side
            if (item.isOpponent1) {
                // Right-side views are hidden with INVISIBLE rather than GONE, so they keep their
                // space in the layout.
                itemView.findViewById<AppCompatTextView>(R.id.row_game_event_player1_right).visibility = View.INVISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.row_game_event_player2_right).visibility = View.INVISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.row_game_event_time_right).visibility = View.INVISIBLE
                // A missing or empty first player name leaves its slot INVISIBLE and keeps its
                // space, while a missing second name uses GONE and collapses it.
                if (item.player1?.title == null || item.player1?.title?.isEmpty() == true) {
                    itemView.findViewById<AppCompatTextView>(R.id.row_game_event_player1_left).visibility = View.INVISIBLE
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.row_game_event_player1_left).text = item.player1!!.title
                    itemView.findViewById<AppCompatTextView>(R.id.row_game_event_player1_left).visibility = View.VISIBLE
                }
                if (item.player2?.title == null || item.player2?.title?.isEmpty() == true) {
                    itemView.findViewById<AppCompatTextView>(R.id.row_game_event_player2_left).visibility = View.GONE
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.row_game_event_player2_left).text = item.player2!!.title
                    itemView.findViewById<AppCompatTextView>(R.id.row_game_event_player2_left).visibility = View.VISIBLE
                }
                if (item.state is ILiveState) {
                    // Only a live state shows a time. Each apostrophe in its text becomes the
                    // configured minute suffix, so "45'" becomes "45" followed by that suffix. Any
                    // other state leaves the time slot invisible.
                    itemView.findViewById<AppCompatTextView>(R.id.row_game_event_time_left).text = (item.state as ILiveState).text.replace("'", Tickaroo.getUiConfig().minuteSuffix)
                    itemView.findViewById<AppCompatTextView>(R.id.row_game_event_time_left).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.row_game_event_time_left).visibility = View.INVISIBLE
                }
            } else {
                // Mirrors the first opponent's branch: the left views are hidden and the same name
                // and time rules fill the right-side views.
                itemView.findViewById<AppCompatTextView>(R.id.row_game_event_player1_left).visibility = View.INVISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.row_game_event_player2_left).visibility = View.INVISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.row_game_event_time_left).visibility = View.INVISIBLE
                // The elvis form has the same effect as the == true test on the left side, because
                // a null title is already caught by the first test.
                if (item.player1?.title == null || item.player1?.title?.isEmpty() ?: false) {
                    itemView.findViewById<AppCompatTextView>(R.id.row_game_event_player1_right).visibility = View.INVISIBLE
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.row_game_event_player1_right).text = item.player1!!.title
                    itemView.findViewById<AppCompatTextView>(R.id.row_game_event_player1_right).visibility = View.VISIBLE
                }
                if (item.player2?.title == null || item.player2?.title?.isEmpty() ?: false) {
                    itemView.findViewById<AppCompatTextView>(R.id.row_game_event_player2_right).visibility = View.GONE
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.row_game_event_player2_right).text = item.player2!!.title
                    itemView.findViewById<AppCompatTextView>(R.id.row_game_event_player2_right).visibility = View.VISIBLE
                }
                if (item.state is ILiveState) {
                    itemView.findViewById<AppCompatTextView>(R.id.row_game_event_time_right).text = (item.state as ILiveState).text.replace("'", Tickaroo.getUiConfig().minuteSuffix)
                    itemView.findViewById<AppCompatTextView>(R.id.row_game_event_time_right).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.row_game_event_time_right).visibility = View.INVISIBLE
                }
            }
        }

    }
}
