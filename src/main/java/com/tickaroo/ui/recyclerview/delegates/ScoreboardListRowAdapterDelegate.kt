/*
 * Renders scoreboard-list rows in a RecyclerView. Items whose row is an IScoreboardListRow are
 * accepted, inflated from layoutResId and bound by handing the row and the optional action
 * delegate to the holder. The holder empties its scoreboard container on each bind and adds a new
 * TikInlineScoreboardView only when the list has at least one score. The cast in onBindViewHolder
 * works only for items that isForViewType accepted.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.LayoutRes

import com.tickaroo.apimodel.IScoreboardListRow
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder
import com.tickaroo.ui.scoreboard.TikInlineScoreboardView

class ScoreboardListRowAdapterDelegate @JvmOverloads constructor(
    activity: Activity,
    private val screenActionDelegate: ITikScreenActionDelegate?,
    @LayoutRes private val layoutResId: Int = R.layout.row_scoreboard_list
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, ScoreboardListRowAdapterDelegate.ScoreboardListRowViewHolder>(
    activity
) {

    override fun isForViewType(
        item: TikScreenItem,
        items: MutableList<TikScreenItem>,
        position: Int
    ): Boolean {
        return item.getRow() is IScoreboardListRow
    }

    override fun onCreateViewHolder(parent: ViewGroup): ScoreboardListRowViewHolder {
        val inflate = inflater.inflate(layoutResId, parent, false)
        return ScoreboardListRowViewHolder(inflate)
    }

    override fun onBindViewHolder(
        item: TikScreenItem,
        viewHolder: ScoreboardListRowViewHolder
    ) {
        viewHolder.bindView(item.getRow() as IScoreboardListRow, screenActionDelegate)
    }

    class ScoreboardListRowViewHolder(v: View) : TikCardViewHolder(v) {
        fun bindView(scoreboardListRow: IScoreboardListRow, screenActionDelegate: ITikScreenActionDelegate?) {
            // Holders are reused, so the container is cleared first; without this a recycled row
            // would keep the previous scoreboard and stack a second one under it.
            itemView.findViewById<LinearLayout>(R.id.scoreboard).removeAllViews()
            // A null list or null scores counts as zero, so such a row leaves the container empty.
            val numberOfScores = scoreboardListRow.list?.scores?.size ?: 0

            if (numberOfScores > 0) {
                // A new scoreboard view is built on every bind that has scores; the previous one
                // was removed above.
                val scoreboard = TikInlineScoreboardView(itemView.context)
                scoreboard.setCallback(screenActionDelegate)
                scoreboard.setData(scoreboardListRow.list)
                itemView.findViewById<LinearLayout>(R.id.scoreboard).addView(scoreboard)
            }
        }
    }
}
