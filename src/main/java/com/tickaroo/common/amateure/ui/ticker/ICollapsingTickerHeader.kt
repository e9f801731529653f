/*
 * Drives a collapsing ticker header in two independent steps. One method hooks an app bar scroll
 * listener that cross-fades a large and a compact scoreboard block. The other fills both blocks
 * from a screen model's multi-scoreboard and attaches click listeners that report either to this
 * header or to the presenter. Implementers hold two mutable flags. pullToRefreshAllowed gates the
 * refresh gesture, and animateAppBarLayout remembers a completed collapse so the expand animation
 * runs once per collapse.
 */
package com.tickaroo.common.amateure.ui.ticker

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.tickaroo.apimodel.ILiveState
import com.tickaroo.apimodel.IMultiScoreboard
import com.tickaroo.apimodel.android.TickerShowScreen
import com.tickaroo.common.amateure.R
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IPresenterInteractor
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.ui.amateure.utils.TikAmateurDateUtils
import com.tickaroo.ui.amateure.views.TikDigitalScoreView
import com.tickaroo.ui.ext.toPx
import com.tickaroo.ui.model.screen.TikScreenModel

interface ICollapsingTickerHeader : ITikIntentStarter {

    /**
     * Read on every offset change and combined with the offset check, so clearing it disables
     * pull-to-refresh from the next scroll callback onward.
     */
    var pullToRefreshAllowed: Boolean
    /**
     * Set when the bar reaches full collapse and cleared when it leaves, acting as a latch between
     * the two animation branches.
     */
    var animateAppBarLayout: Boolean

    fun addTickerHeaderBehaviourStuff(
        app_bar_layout: AppBarLayout,
        multiscore_big: ConstraintLayout, multiscore_normal: ConstraintLayout,
        scores_normal: TikDigitalScoreView, pullToRefresh: SwipeRefreshLayout? = null
    ) {
        app_bar_layout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {

                // Full collapse means the offset equals minus the scroll range, e.g. range 300 and
                // offset -300 sum to 0. The range check keeps a non-scrollable bar (range 0,
                // offset 0) from counting as collapsed. This branch runs on every callback while
                // fully collapsed.
                if (appBarLayout.totalScrollRange > 0 && verticalOffset + appBarLayout.totalScrollRange == 0) {
                    animateAppBarLayout = true
                    multiscore_big.animate().alpha(0f).setDuration(300).start()
                    multiscore_big.animate().translationY(-100f).setDuration(300).start()
                    multiscore_normal.animate().alpha(1f).setDuration(600).start()
                    multiscore_normal.animate().translationY(0f).setDuration(300).start()


                } else {
                    // Only reverses after a prior collapse, so scrolling within the expanded range
                    // does not restart the expand animations on each callback.
                    if (animateAppBarLayout) {
                        animateAppBarLayout = false
                        multiscore_big.animate().alpha(1f).setDuration(600).start()
                        multiscore_big.animate().translationY(0f).setDuration(300).start()
                        multiscore_normal.animate().alpha(0f).setDuration(300).start()
                        multiscore_normal.animate().translationY(100f).setDuration(600).start()

                    }

                }

                // Refresh is enabled only when the bar is fully expanded (offset 0) and the
                // implementer allows it.
                pullToRefresh?.isEnabled = verticalOffset == 0 && pullToRefreshAllowed
            }
        })
        // The compact score stays at scale 1, while setHeaderData scales the expanded score to
        // 1.35.
        scores_normal.setSize(1f)

    }

    /**
     * Apart from clearing the date, nothing changes unless the screen is a TickerShowScreen whose
     * scoreboard is an IMultiScoreboard. Each opponent is written to both the expanded and the
     * collapsed views.
     */
    fun setHeaderData(
        data: TikScreenModel?,

        scores_date: TextView, scores: TikDigitalScoreView, scores_normal: TikDigitalScoreView,

        score_opponent_left: TextView,  row_multiscore_opponent_left: TextView,
        score_opponent_right: TextView, row_multiscore_opponent_right: TextView,
        score_image_left: ImageView, score_image_right: ImageView, context: Context,
        row_multiscore_image_left: ImageView, row_multiscore_image_right: ImageView,
        ticker_header: View, scores_time: TextView, scores_affiliations: TextView,
        presenter: IPresenterInteractor
    ) {

        // Cleared first so a date from earlier data does not remain when no usable scoreboard
        // arrives.
        scores_date.text = ""

        (data?.screen as? TickerShowScreen)?.scoreboard?.let { scoreboard ->
            if (scoreboard is IMultiScoreboard){
                scores.setScores(scoreboard)
                scores_normal.setScores(scoreboard)
                scores.setSize(1.35f)
                score_opponent_left.text = scoreboard.opponent1?.title
                row_multiscore_opponent_left.text = scoreboard.opponent1?.title
                score_opponent_right.text = scoreboard.opponent2?.title
                row_multiscore_opponent_right.text = scoreboard.opponent2?.title

                // Image presence decides visibility and click handling. Click listeners for the
                // left opponent are attached only in this branch. Without an image, both image
                // views are hidden and the name gets a negative top margin.
                if (scoreboard.opponent1?.image != null) {
                    Tickaroo.getHttpConfig().imageLoader.loadImage(context, scoreboard.opponent1?.image?.imageUrl, score_image_left)
                    score_image_left.visibility = View.VISIBLE
                    // row multiscore
                    Tickaroo.getHttpConfig().imageLoader.loadImage(context, scoreboard.opponent1?.image?.imageUrl, row_multiscore_image_left)
                    row_multiscore_image_left.visibility = View.VISIBLE

                    score_image_left.setOnClickListener(LeftOpponentImageClickListener(scoreboard, this))

                    score_opponent_left.setOnClickListener(LeftOpponentNameClickListener(scoreboard, this))

                    row_multiscore_opponent_left.setOnClickListener(CollapsedLeftOpponentNameClickListener(scoreboard, this))

                    row_multiscore_image_left.setOnClickListener(CollapsedLeftOpponentImageClickListener(scoreboard, this))
                } else {
                    row_multiscore_image_left.visibility = View.GONE
                    score_image_left.visibility = View.GONE
                    ((score_opponent_left.getLayoutParams()) as ViewGroup.MarginLayoutParams).setMargins(0, (-4).toPx(context), 0, 0)
                }

                if (scoreboard.opponent2?.image != null) {
                    Tickaroo.getHttpConfig().imageLoader.loadImage(context, scoreboard.opponent2?.image?.imageUrl, score_image_right)
                    score_image_right.visibility = View.VISIBLE

                    Tickaroo.getHttpConfig().imageLoader.loadImage(context, scoreboard.opponent2?.image?.imageUrl, row_multiscore_image_right)

                    row_multiscore_image_right.visibility = View.VISIBLE

                    score_image_right.setOnClickListener(RightOpponentImageClickListener(scoreboard, this))

                    score_opponent_right.setOnClickListener(RightOpponentNameClickListener(scoreboard, this))

                    row_multiscore_opponent_right.setOnClickListener(CollapsedRightOpponentNameClickListener(scoreboard, this))

                    // The collapsed right image calls didInteract directly with a click event and
                    // opponent2, rather than using a listener class like the other views.
                    row_multiscore_image_right.setOnClickListener({
                        didInteract(IUIEventWrapper.CLICK_EVENT, scoreboard.opponent2)
                    })
                } else {
                    score_image_right.visibility = View.GONE
                    row_multiscore_image_right.visibility = View.GONE
                    ((score_opponent_right.getLayoutParams()) as ViewGroup.MarginLayoutParams).setMargins(0, (-4).toPx(context), 0, 0)

                }


                scores_normal.setOnClickListener(CollapsedScoreClickListener(scoreboard, presenter))
                // The score views react to clicks only when the scoreboard carries a ref.
                scores_normal.isClickable = (scoreboard.ref != null)

                scores.setOnClickListener(ExpandedScoreClickListener(scoreboard, presenter))
                scores.isClickable = (scoreboard.ref != null)

                var time: String


                // For a live state, the state text becomes the time and the date line shows the
                // live label. Otherwise the date comes from startsAt and the time is emptied.
                if (scoreboard.state is ILiveState) {
                    time = (scoreboard.state as ILiveState).text
                    scores_date.text = (context.resources.getString(R.string.game_now_live))

                    if (Tickaroo.getUiConfig().minuteSuffix != null) {
                        val timeSuffix = Tickaroo.getUiConfig().minuteSuffix
                        // Every apostrophe is replaced, e.g. "45'" with a suffix of " min" becomes
                        // "45 min".
                        time = time.replace("'", timeSuffix)
                    }

                } else {
                    scores_date.text = (TikAmateurDateUtils.getShortDayDate(scoreboard.startsAt.toLong()))
                    time = ""
                }

                scores_time.text = (time)


                // The view is hidden when there are no affiliations, so an empty title is never
                // shown.
                if (scoreboard.affiliations == null || scoreboard.affiliations.isEmpty()) {
                    scores_affiliations.visibility = View.GONE

                } else {
                    var title = ""
                    var i = 0
                    // Titles are joined with an en dash separator. The index i suppresses the
                    // separator after the last entry, e.g. A, B, C gives "A – B – C" and a single
                    // A gives "A".
                    for (affiliation in scoreboard.affiliations) {
                        title += affiliation.title
                        if (i < scoreboard.affiliations.size - 1) {
                            title += " \u2013 "
                        }
                        i++
                    }

                    scores_affiliations.text = title
                    scores_affiliations.visibility = View.VISIBLE
                }
            }
        }
    }
}
