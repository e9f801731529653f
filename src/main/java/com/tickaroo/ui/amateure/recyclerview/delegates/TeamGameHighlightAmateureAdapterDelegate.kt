/*
 * Shows a team-game highlight row as a vertical list of goal entries inside one card. The delegate
 * claims any screen item whose row is an ITeamGameHighlightRow, creates an empty vertical
 * container, and on each bind the holder rebuilds that container's children from the row's goal
 * items. Taps on a goal entry go to the optional intent starter as a click event carrying that
 * goal.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.tickaroo.apimodel.HighlightItemAppearance
import com.tickaroo.apimodel.IGoalHighlightItem
import com.tickaroo.apimodel.ILiveState
import com.tickaroo.apimodel.ITeamGameHighlightRow
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.amateure.views.TikDigitalTextView
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate

class TeamGameHighlightAmateureAdapterDelegate @JvmOverloads constructor(activity: Activity?, val intentStarter: ITikIntentStarter?=null): AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, TeamGameHighlightAmateureAdapterDelegate.TeamGameHighlightAmateureViewHolder>(activity){


    override fun onCreateViewHolder(parent: ViewGroup): TeamGameHighlightAmateureViewHolder {
        // The container starts with no children; all of its content is added in bindView.
        val v = LinearLayout(parent.context)
        v.orientation = LinearLayout.VERTICAL
        v.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        return TeamGameHighlightAmateureViewHolder(v)
    }

    override fun isForViewType(item: TikScreenItem, items: MutableList<TikScreenItem>, position: Int): Boolean {
        return item.row is ITeamGameHighlightRow
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: TeamGameHighlightAmateureViewHolder) {
        // The cast holds only because isForViewType picked this delegate for rows of this type.
        viewHolder.bindView(item.row as ITeamGameHighlightRow)
    }


    inner class TeamGameHighlightAmateureViewHolder constructor(itemView:LinearLayout):TikCardViewHolder(itemView) {

        fun bindView(item: ITeamGameHighlightRow) {
            (itemView as LinearLayout).removeAllViews()
            // Non-goal items are skipped, so a row without goals gives an empty card.
            for (row in item.getItems().filterIsInstance<IGoalHighlightItem>()) {
                // attachToRoot is false so the entry can be filled first and then added by the
                // explicit addView below.
                val view = inflater.inflate(R.layout.row_team_game_highlight_amateure,itemView as ViewGroup,false)
                view.setOnClickListener {
                    intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, row)
                }
                // Goals of opponent 1 fill the left name and time fields and all others fill the
                // right ones; the unused side keeps whatever the layout defines.
                if(row.isOpponent1){
                    view.findViewById<AppCompatTextView>(R.id.opponent_left).text = row.player?.title
                    // Each apostrophe is swapped for the configured minute suffix, so "45'"
                    // becomes "45" followed by that suffix; a state that is not an ILiveState
                    // leaves the time empty.
                    view.findViewById<AppCompatTextView>(R.id.time_left).text = (row.state as? ILiveState)?.text?.replace("\'", Tickaroo.getUiConfig().minuteSuffix)
                }else{
                    view.findViewById<AppCompatTextView>(R.id.opponent_right).text = row.player?.title
                    view.findViewById<AppCompatTextView>(R.id.time_right).text = (row.state as? ILiveState)?.text?.replace("\'", Tickaroo.getUiConfig().minuteSuffix)
                }
                // Both score fields are set for every goal, whichever side scored.
                view.findViewById<TikDigitalTextView>(R.id.score_left).text = row.score?.score1
                view.findViewById<TikDigitalTextView>(R.id.score_right).text = row.score?.score2
                // the halftime divider is shown below items marked with a bottom border
                view.findViewById<View>(R.id.halftime).visibility= if(row.appearance?.contains(HighlightItemAppearance.BorderBottom.internalValue) == true) View.VISIBLE else View.GONE
                (itemView as LinearLayout).addView(view)
            }

        }
    }
}
