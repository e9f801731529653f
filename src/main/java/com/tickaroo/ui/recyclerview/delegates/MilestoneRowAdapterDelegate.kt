/*
 * Renders a milestone row as a vertical list of lines, one per milestone item. The delegate
 * accepts screen items whose row is an IMilestoneRow, inflates the configured layout and passes
 * the cast row to MileStoneViewHolder.bindView. The holder works out its pixel paddings once, when
 * it is built. On every bind it clears the highlight container and rebuilds each line as a percent
 * layout: a 20% left slot shows either a live score text or a formatted timestamp, and a 78% right
 * slot holds the headline. A headline click is forwarded to the optional intent starter with the
 * item's ref.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.percentlayout.widget.PercentFrameLayout

import com.tickaroo.apimodel.ILiveState
import com.tickaroo.apimodel.IMilestoneItem
import com.tickaroo.apimodel.IMilestoneRow
import com.tickaroo.apimodel.ITimeState
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.common.view.TikScoreTextView
import com.tickaroo.tiklib.date.TikDateUtils
import com.tickaroo.tiklib.display.TikDimensionConverter
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder
import com.tickaroo.ui.views.TikSlabBoldTextView

import java.util.Date

/**
 * isAmateure is passed on to every holder and decides which score view class it builds; layoutRes
 * lets callers swap the row layout, which still must contain highlight_container.
 */
class MilestoneRowAdapterDelegate @JvmOverloads constructor(
        activity: Activity?,
        val intentStarter: ITikIntentStarter?,
        val isAmateure: Boolean = false,
        @LayoutRes val layoutRes: Int = R.layout.row_milestone
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, MilestoneRowAdapterDelegate.MileStoneViewHolder>(activity) {

    /**
     * Matching looks only at the row type; the list and position are ignored.
     */
    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        return item.row is IMilestoneRow
    }

    override fun onCreateViewHolder(parent: ViewGroup): MileStoneViewHolder {
        val v = inflater.inflate(layoutRes, parent, false)
        return MileStoneViewHolder(v, intentStarter, isAmateure)
    }

    /**
     * The cast relies on isForViewType having accepted only IMilestoneRow rows for this delegate.
     */
    override fun onBindViewHolder(item: TikScreenItem, viewHolder: MileStoneViewHolder) {
        val abstractRow = item.row
        val milestoneRow = abstractRow as IMilestoneRow
        viewHolder.bindView(milestoneRow)
    }

    /**
     * Custom [ViewHolder] class supporting [.bindView] function.
     * It is used to update row views with values of model objects.
     */
    class MileStoneViewHolder(v: View, val intentStarter: ITikIntentStarter?, val isAmateure: Boolean) : TikCardViewHolder(v) {

        /**
         * Pixel values computed in init from dpToPx with 2 and 12, so each bind reuses them
         * instead of converting again.
         */
        var padding: Int = 0
        var firstItemPaddingTop: Int = 0

        init {
            val container = itemView.findViewById<LinearLayout>(R.id.highlight_container)
            padding = TikDimensionConverter.dpToPx(container.context, 2)
            val container_top = itemView.findViewById<LinearLayout>(R.id.highlight_container)
            firstItemPaddingTop = TikDimensionConverter.dpToPx(container_top.context, 12)
        }

        fun bindView(row: IMilestoneRow) {
            // The first adapter position gets the full top padding and later rows get half. For
            // example, 25px gives 25 for the first row and 12 for the others, because of integer
            // division.
            if (adapterPosition == 0) {
                backgroundContainer?.setPadding(0, firstItemPaddingTop, 0, 0)
            } else {
                backgroundContainer?.setPadding(0, firstItemPaddingTop / 2, 0, 0)
            }
            val container = itemView.findViewById<LinearLayout>(R.id.highlight_container)
            // Holders are recycled, so lines from an earlier bind must be removed first; otherwise
            // they would pile up.
            container.removeAllViews()

            // Two Date objects are reused for every item; only the ITimeState branch sets their
            // times.
            val dateLong = Date()
            val date = Date()

            // Each item is appended in list order. An empty items list leaves the container empty.
            for (item in row.items) {
                val state = item.state
                val itemContainer = PercentFrameLayout(itemView.context)
                itemContainer.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

                val textContainer = FrameLayout(itemView.context)
                var params = PercentFrameLayout.LayoutParams(
                        PercentFrameLayout.LayoutParams.WRAP_CONTENT,
                        PercentFrameLayout.LayoutParams.MATCH_PARENT
                )
                // Together with the headline's 0.78, this leaves a 2% gap between the two slots.
                params.percentLayoutInfo.widthPercent = 0.20f
                params.gravity = GravityCompat.START
                textContainer.layoutParams = params
                textContainer.setPadding(padding, 0, 0, padding)

                // The amateur variant uses TikSlabBoldTextView through the TikScoreTextView type
                // and gets no top padding.
                val score: TikScoreTextView = if (isAmateure) TikSlabBoldTextView(itemView.context) else TikScoreTextView(itemView.context)
                score.setTextColor(ContextCompat.getColor(itemView.context, R.color.textColor_content))
                score.textSize = 15f
                score.gravity = Gravity.CENTER_HORIZONTAL
                if (!isAmateure) {
                    score.setPadding(0, padding, 0, 0)
                }

                val time = TextView(itemView.context)
                time.textSize = 15f
                time.gravity = Gravity.CENTER_HORIZONTAL
                time.setPadding(0, padding, 0, 0)

                val textView = TextView(ContextThemeWrapper(itemView.context, R.style.highlight))
                params = PercentFrameLayout.LayoutParams(
                        PercentFrameLayout.LayoutParams.WRAP_CONTENT,
                        PercentFrameLayout.LayoutParams.MATCH_PARENT
                )
                params.percentLayoutInfo.widthPercent = 0.78f
                params.gravity = GravityCompat.END
                textView.layoutParams = params
                textView.setOnClickListener { if (intentStarter != null) intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, item.ref) }
                // setOnClickListener marks a view clickable, so this line must come after it. It
                // turns clicks off again when there is no starter or no ref.
                textView.isClickable = intentStarter != null && item.ref != null
                textView.setPadding(padding, 0, 0, padding)

                // Set headline with/without arrow suffix
                val showArrow = itemView.context.resources.getBoolean(R.bool.tickaroo_milestone_arrow_visible)
                if (showArrow) {
                    // The suffix begins with a no-break space, so the arrow cannot wrap onto a
                    // line of its own.
                    textView.text = (item as IMilestoneItem).headline + "\u00A0\u279E"
                } else {
                    textView.text = (item as IMilestoneItem).headline
                }

                // INVISIBLE, not GONE, keeps the hidden view's size, so both slots stay aligned
                // from line to line.
                if (state is ILiveState) {
                    time.visibility = View.INVISIBLE
                    var text = state.text

                    val tikUiConfig = Tickaroo.getUiConfig()
                    // A null or empty minuteSuffix leaves the text unchanged. Otherwise every
                    // apostrophe is replaced, so "45'" with suffix " min" becomes "45 min".
                    val suffix: String? = tikUiConfig.minuteSuffix?.let { if (it.isNotEmpty()) it else null }
                    suffix?.let { text = text.replace("'", it) }

                    // An empty live text hides the score, leaving the left slot blank.
                    if (text == null || text.isEmpty()) {
                        score.visibility = View.INVISIBLE
                    } else {
                        score.visibility = View.VISIBLE
                        score.text = text
                    }

                } else if (state is ITimeState) {
                    time.visibility = View.VISIBLE
                    score.visibility = View.INVISIBLE
                    dateLong.time = System.currentTimeMillis()
                    // ts is treated as seconds. The 1000L forces Long arithmetic, so 1,600,000,000
                    // s becomes 1,600,000,000,000 ms with no Int overflow.
                    date.time = state.ts * 1000L
                    // The today flag picks a time-only format; other days use the short date
                    // style.
                    if (state.today) {
                        time.text = TikDateUtils.getTimeForStyle(
                                itemView.context,
                                dateLong,
                                date,
                                TikDateUtils.DateStyle.DATE_STYLE_TIME_ONLY
                        )
                    } else {
                        time.text = TikDateUtils.getTimeForStyle(
                                itemView.context,
                                dateLong,
                                date,
                                TikDateUtils.DateStyle.DATE_STYLE_SHORT
                        )
                    }
                } else {
                    // Any other state, or a null state, hides both views in the slot.
                    time.visibility = View.INVISIBLE
                    score.visibility = View.INVISIBLE
                }

                // Time and score overlap in the same FrameLayout; the visibility set above decides
                // which one shows.
                textContainer.addView(time)
                textContainer.addView(score)

                itemContainer.addView(textContainer)
                itemContainer.addView(textView)

                val highlightsContainer = itemView.findViewById<LinearLayout>(R.id.highlight_container)
                highlightsContainer.addView(itemContainer)
            }
        }
    }
}
