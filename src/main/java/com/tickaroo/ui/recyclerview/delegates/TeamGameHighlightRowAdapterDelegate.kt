/*
 * Renders a game-highlight row as a list of goal events inside a RecyclerView card, building one
 * table row per event in code instead of from XML. The delegate claims screen items whose row is
 * an ITeamGameHighlightRow, inflates layoutResId and passes its flags to the view holder. On each
 * bind the holder clears the highlight_container TableLayout and rebuilds every row: a player-name
 * column, a score block and a column for the live minute or kick-off time. isOldLayout chooses
 * between a five-column and a three-column arrangement. isAmateure chooses the score text view
 * type and whether an empty player name is shown dimmed.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat

import com.tickaroo.apimodel.HighlightItemAppearance
import com.tickaroo.apimodel.ILiveState
import com.tickaroo.apimodel.ITeamGameHighlightRow
import com.tickaroo.apimodel.ITimeState
import com.tickaroo.apimodel.android.GoalHighlightItem
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.common.view.TikScoreTextView
import com.tickaroo.tiklib.date.TikDateUtils
import com.tickaroo.tiklib.display.TikDimensionConverter
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder
import com.tickaroo.ui.utils.views.TikViewUtils
import com.tickaroo.ui.views.TikSlabBoldTextView

import java.util.Date

class TeamGameHighlightRowAdapterDelegate @JvmOverloads constructor(
    activity: Activity,
    val intentStarter: ITikIntentStarter? = null,
    val layoutResId: Int = R.layout.row_team_highlight,
    val isAmateure: Boolean = false,
    val isOldLayout: Boolean =  false)
    :AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, TeamGameHighlightRowAdapterDelegate.TeamGameHighlightViewHolder>(activity){

    // region ===================== Overrides ===========================

    override fun onCreateViewHolder(parent: ViewGroup): TeamGameHighlightViewHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val inflatedView = inflater.inflate(layoutResId, parent, false)
        return TeamGameHighlightViewHolder(inflatedView, intentStarter, isAmateure, isOldLayout)
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: TeamGameHighlightViewHolder) {
        // The cast relies on isForViewType having matched this item; a row of any other type would
        // throw ClassCastException here.
        viewHolder.bind(item.row as ITeamGameHighlightRow)
    }

    override fun isForViewType(item: TikScreenItem, items: MutableList<TikScreenItem>, position: Int): Boolean {
        return item.row is ITeamGameHighlightRow
    }

    // endregion

    class TeamGameHighlightViewHolder(itemView: View  ,
                                      val intentStarter: ITikIntentStarter?,
                                      val isAmateure:Boolean,
                                      val isOldLayout:Boolean)
        : TikCardViewHolder(itemView){

        /**
         * Base spacing unit of 2dp; horizontal paddings below use padding * 4, which is 8dp.
         */
        private val padding = TikDimensionConverter.dpToPx(itemView.context, 2)
        /**
         * Extra top spacing for the first card only, applied in applyFirstItemPadding.
         */
        private val firstItemPaddingTop = TikDimensionConverter.dpToPx(itemView.context, 13)

        /**
         * Height of the per-row bottom border view.
         */
        private val oneDP = TikDimensionConverter.dpToPx(itemView.context, 1)

        /**
         * Adds top padding to the background container when layoutPosition is below 1, and resets
         * it to zero otherwise.
         */
        private fun applyFirstItemPadding() {
            // layoutPosition is 0 for the first item, and it is also true for -1 (no position
            // yet), so an unplaced holder gets the first-item padding.
            if (layoutPosition < 1){
                // backgroundContainer comes from TikCardViewHolder; the !! throws
                // NullPointerException if that view is null.
                backgroundContainer!!.setPadding(0,firstItemPaddingTop,0,0)
            }else{
                // Resetting is required because holders are recycled; a holder first bound at
                // position 0 would otherwise keep its 13dp top padding at later positions.
                backgroundContainer!!.setPadding(0,0,0,0)
            }
        }

        fun bind(data: ITeamGameHighlightRow){
            applyFirstItemPadding()
            // Recycled holders still hold rows from the previous bind, so the table must be
            // emptied before new rows are added.
            itemView.findViewById<TableLayout>(R.id.highlight_container).removeAllViews()
            // Both Date objects are created once per bind and reused for every ITimeState item;
            // their times are set just before formatting.
            val timeReferenceDate = Date()
            val eventDate = Date()

            data.items.forEach {item ->
                with(itemView.findViewById<TableLayout>(R.id.highlight_container)){
                    // Every item must be a GoalHighlightItem; any other item type throws
                    // ClassCastException and stops the bind partway.
                    val events = item as GoalHighlightItem
                    val row = TableRow(context).apply {
                        layoutParams = TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT)
                        setVerticalGravity(Gravity.TOP)
                        // Only events with a ref are clickable; the listener reports the original
                        // item to intentStarter, and nothing happens if intentStarter is null.
                        if (events.ref != null){
                            setOnClickListener {
                                intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, item)
                            }
                        }
                    }
                    // Column showing either the live minute or the event time
                    val middle = FrameLayout(context).apply {
                        id = TikViewUtils.generateViewId()
                        if (isOldLayout){
                            setPadding(0, padding, 0, 0)
                        }else{
                            // New layout: 8dp on both sides of the time column, and no top
                            // padding.
                            setPadding(padding * 4, 0, padding * 4, 0)
                        }
                    }

                    val scoreTextView =
                            if (isAmateure){
                                TikSlabBoldTextView(context)
                            }else{
                                TikScoreTextView(context)
                            }

                    scoreTextView.textSize = 11f
                    if (isOldLayout){
                        scoreTextView.gravity = Gravity.CENTER
                    }else{
                        // Aligns the text toward the scoring side's outer edge: start for opponent
                        // 1, end for opponent 2.
                        scoreTextView.gravity = if (events.isOpponent1){
                            Gravity.START or Gravity.CENTER_VERTICAL
                        }else{
                            Gravity.END or Gravity.CENTER_VERTICAL
                        }
                    }

                    if (!isOldLayout || !isAmateure){
                        scoreTextView.setPadding(0, padding, 0, 0)
                    }

                    scoreTextView.setSingleLine()

                    val stateTextView = TextView(context).apply {
                        textSize = 11f
                        if (isOldLayout){
                            gravity = Gravity.CENTER
                        }else{
                            gravity = if (events.isOpponent1){
                                Gravity.START or Gravity.CENTER_VERTICAL
                            }else{
                                Gravity.END or Gravity.CENTER_VERTICAL
                            }
                        }

                        setPadding(0, padding, 0, 0)
                        setSingleLine()
                    }

                    // The state views share one FrameLayout: a live state shows its minute text in
                    // scoreTextView, a time state shows a formatted time in stateTextView, and any
                    // other state hides both. INVISIBLE keeps the views' space, so the column
                    // width does not change.
                    when (val state = events.state) {
                        is ILiveState -> {
                            stateTextView.visibility = View.INVISIBLE
                            var titleText = state.text
                            // A configured non-empty minuteSuffix replaces every apostrophe, e.g.
                            // "45'" with suffix " min" becomes "45 min"; a null or empty suffix
                            // leaves the text unchanged.
                            Tickaroo.getUiConfig().minuteSuffix?.takeIf { it.isNotEmpty() }?.let {
                                titleText = titleText.replace("'",it)
                            }
                            // An empty or null minute text hides the view instead of showing blank
                            // text.
                            if (titleText.isNullOrEmpty()){

                                scoreTextView.visibility = View.INVISIBLE
                            }else{
                                scoreTextView.visibility = View.VISIBLE
                                scoreTextView.text = titleText
                            }
                        }
                        is ITimeState -> {
                            stateTextView.visibility = View.VISIBLE
                            scoreTextView.visibility = View.INVISIBLE
                            // The reference time is refreshed for each item, so formatting
                            // compares against the moment of this bind.
                            timeReferenceDate.time = System.currentTimeMillis()
                            // ts is treated as seconds; multiplying by the Long 1000L does the
                            // arithmetic in Long, so a value such as 1,700,000,000 seconds does
                            // not overflow Int when converted to milliseconds.
                            eventDate.time = (events.state as ITimeState).ts * 1000L
                            // Events flagged as today show only the time of day; others use the
                            // short date style.
                            if ((events.state as ITimeState).today){
                                stateTextView.text = TikDateUtils.getTimeForStyle(
                                        context,
                                        timeReferenceDate,
                                        eventDate,
                                        TikDateUtils.DateStyle.DATE_STYLE_TIME_ONLY
                                )
                            }else{
                                stateTextView.text = TikDateUtils.getTimeForStyle(
                                        context,
                                        timeReferenceDate,
                                        eventDate,
                                        TikDateUtils.DateStyle.DATE_STYLE_SHORT
                                )
                            }
                        }
                        else -> {
                            stateTextView.visibility = View.INVISIBLE
                            scoreTextView.visibility = View.INVISIBLE
                        }
                    }

                    // Old layout: both state views get left padding only, overwriting the top
                    // padding set earlier.
                    if(isOldLayout){
                        stateTextView.setPadding(padding,0,0,0)
                        scoreTextView.setPadding(padding,0,0,0)
                    }

                    // stateTextView goes in first, so scoreTextView is drawn on top of it when
                    // both are visible.
                    middle.addView(stateTextView)
                    middle.addView(scoreTextView)
                    // Player name columns on either side of the score
                    val oppnent1 = TextView(ContextThemeWrapper(context,R.style.highlight_normal)).apply {
                        setPadding(padding*4, 0, padding*4, 0)
                        gravity = Gravity.END
                    }
                    val oppnent2 = TextView(ContextThemeWrapper(context,R.style.highlight_normal)).apply {
                        setPadding(padding*4, 0, padding*4, 0)
                        gravity = Gravity.START
                    }

                    // Only the scoring side's name gets text; the other name view stays empty. The
                    // old layout falls back to "–" only when player or title is null, so a blank
                    // title stays blank.
                    if (isOldLayout){
                        if (events.isOpponent1){
                            oppnent1.text = events.player?.title ?: "–"
                        }else{
                            oppnent2.text = events.player?.title ?: "–"
                        }
                    }else{
                        // New layout: a null or blank title shows a placeholder string, dimmed to
                        // textColor_light unless isAmateure is set.
                        if (events.isOpponent1){
                            if (events.player?.title.isNullOrBlank()) {
                                oppnent1.text = " ̶ ̶ ̶ ̶ ̶ ̶ ̶ ̶ ̶ ̶"
                                if (!isAmateure) {
                                    oppnent1.setTextColor(ContextCompat.getColor(context, R.color.textColor_light))
                                }
                            } else {
                                oppnent1.text = events.player?.title
                            }
                        }else{
                            if (events.player?.title.isNullOrBlank()) {
                                oppnent2.text =" ̶ ̶ ̶ ̶ ̶ ̶ ̶ ̶ ̶ ̶"
                                if (!isAmateure) {
                                    oppnent2.setTextColor(ContextCompat.getColor(context, R.color.textColor_light))
                                }
                            } else {
                                oppnent2.text = events.player?.title
                            }
                        }
                    }

                    // Score block: score1, a ":" separator and score2, placed in a RelativeLayout
                    // around the centred separator.
                    val scoreLayout = RelativeLayout(context).apply {
                        setPadding(0,0,0,padding)
                    }
                    // Generated ids are needed so the RelativeLayout rules below can refer to
                    // dots.id.
                    val score1 = TextView(ContextThemeWrapper(context,R.style.highlight_bold)).apply {
                        setPadding(0,0,0,padding)
                        id = TikViewUtils.generateViewId()
                    }
                    val score2 = TextView(ContextThemeWrapper(context,R.style.highlight_bold)).apply {
                        setPadding(0,0,0,padding)
                        id = TikViewUtils.generateViewId()
                    }
                    val dots = TextView(ContextThemeWrapper(context,R.style.highlight_bold)).apply {
                        setPadding(0,0,0,padding)
                        id = TikViewUtils.generateViewId()
                    }

                    score1.gravity = Gravity.END
                    dots.gravity = Gravity.CENTER_HORIZONTAL
                    score2.gravity = Gravity.START
                    score1.text = events.score.score1
                    dots.text = ":"
                    score2.text = events.score.score2

                    val bottomBorder = View(context).apply {
                        layoutParams =  ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, oneDP)
                    }

                    // appearance is checked for the string form of BorderBottom's internal value;
                    // without it the 1dp border view is still added but stays uncoloured.
                    if (events.appearance?.contains(HighlightItemAppearance.BorderBottom.internalValue.toString()) == true) {
                        bottomBorder.setBackgroundColor(ContextCompat.getColor(context, R.color.button_grey))
                    }

                    // The views must be added before the casts below, because RelativeLayout
                    // replaces missing or plain ViewGroup params with RelativeLayout.LayoutParams
                    // when a child is added; casting earlier would fail.
                    scoreLayout.addView(score1)
                    scoreLayout.addView(dots)
                    scoreLayout.addView(score2)

                    scoreLayout.addView(bottomBorder)

                    (dots.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL)
                    (score1.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.LEFT_OF, dots.id)
                    (score2.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.RIGHT_OF, dots.id)
                    (bottomBorder.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.BELOW, dots.id)
                    // Old layout: five weighted columns of 33, 12.5, 9, 12.5 and 33, which sum to
                    // 100. The time column sits on the scoring side of the score and an empty
                    // divider fills the other side, so the score stays centred.
                    if (isOldLayout){
                        val divider = View(context)
                        if (events.isOpponent1){
                            row.addView(oppnent1, TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 33f))
                            row.addView(middle, TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 12.5f))
                            row.addView(scoreLayout, TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 9f))
                            row.addView(divider, TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 12.5f))
                            row.addView(oppnent2, TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 33f))
                        }else{
                            row.addView(oppnent1, TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 33f))
                            row.addView(divider, TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 12.5f))
                            row.addView(scoreLayout, TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 9f))
                            row.addView(middle, TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 12.5f))
                            row.addView(oppnent2, TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 33f))
                        }
                    }else{
                        // New layout: three columns weighted 33, 9 and 33. The scoring side's name
                        // is placed outside the score and the time column on the other side, e.g.
                        // opponent 2 gives time | score | name.
                        if (events.isOpponent1){
                            row.addView(oppnent1, TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 33f))
                            row.addView(scoreLayout, TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 9f))
                            row.addView(middle, TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 33f))
                        }else{
                            row.addView(middle, TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 33f))
                            row.addView(scoreLayout, TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 9f))
                            row.addView(oppnent2, TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 33f))
                        }
                    }

                    // Rows are added in the order of data.items, one row per event.
                    addView(row)
                }
            }
        }
    }
}
