/*
 * TickerFragment shows a ticker screen as a list whose header switches between two forms, picked
 * by the type of the screen's scoreboard. onViewCreated first attaches the collapsing-header
 * behaviour to the header views, and only after that can setData fill and show them. setData runs
 * on every model update: it sets the activity title, then either fills the score header through
 * setHeaderData or shows a plain title bar. Load-more progress is kept in the inherited
 * loadMoreButtonPosition, where -1 means no load is running.
 */
package com.tickaroo.common.amateure.ui.ticker

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.appbar.AppBarLayout
import com.tickaroo.apimodel.IMultiScoreboard
import com.tickaroo.apimodel.ITickerShowScreen
import com.tickaroo.apimodel.ITitleScoreboard
import com.tickaroo.common.amateure.R
import com.tickaroo.common.amateure.common.BaseActivity
import com.tickaroo.common.amateure.ui.defaults.DefaultFragment
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IPresenterInteractor
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.ui.amateure.recyclerview.adapter.ScreenItemsAmateureAdapter
import com.tickaroo.ui.amateure.views.TikDigitalScoreView
import com.tickaroo.ui.ext.spToPx
import com.tickaroo.ui.model.screen.TikScreenModel
import com.tickaroo.ui.recyclerview.delegates.LoadMoreAdapterDelegate
import com.tickaroo.ui.views.TikSlabBoldTextView

open class TickerFragment : DefaultFragment(), LoadMoreAdapterDelegate.ILoadMoreAdapterDelegateListener,
        ICollapsingTickerHeader

{



    override var animateAppBarLayout = false
    override val layoutResId: Int = R.layout.fragment_ticker_summary




    // The fragment passes itself in three listener roles, so DefaultFragment must implement
    // ITikScreenActionDelegate and ITikIntentStarter; if it does not, these casts throw when the
    // adapter is created.
    override fun createAdapter() = ScreenItemsAmateureAdapter(
        requireActivity() as Activity,
        this as LoadMoreAdapterDelegate.ILoadMoreAdapterDelegateListener,
        null,
        this as ITikScreenActionDelegate,
        this as ITikIntentStarter,
        client

    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        val tickerHeader = requireView().findViewById<AppBarLayout>(R.id.ticker_header)
        val multiscoreBig = requireView().findViewById<ConstraintLayout>(R.id.multiscore_big)
        val multiscoreNormal = requireView().findViewById<ConstraintLayout>(R.id.multiscore_normal)
        val scoresNormal = requireView().findViewById<TikDigitalScoreView>(R.id.scores_normal)
        val pullToRefresh = requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh)

        // Both the large and compact score layouts and the pull-to-refresh view go to the
        // collapsing-header logic together, so the header can swap between them as it collapses.
        addTickerHeaderBehaviourStuff(tickerHeader, multiscoreBig, multiscoreNormal, scoresNormal, pullToRefresh)

        val titleScoreboard = requireView().findViewById<TikSlabBoldTextView>(R.id.title_scoreboard)
        // Only the colours are set here; setData decides whether this view is visible.
        with(titleScoreboard){
            setTextColor(ContextCompat.getColor(context, R.color.textColor_content))
            setBackgroundResource(R.color.controller)
        }
    }

    override fun setData(data: TikScreenModel?) {

        // The fab stands in a frame over the whole coordinator layout (FabHelper.setupFab needs a FrameLayout).
        fabParent = requireView().findViewById(R.id.fab_parent)
        super.setData(data)

        (activity as? BaseActivity)?.setTitle(data?.screen?.title ?: "Ticker")

        val screen = data?.screen;
        // This is null when the screen is not an ITickerShowScreen. In that case neither branch
        // below runs and header visibility stays as the layout or an earlier call left it.
        val scoreboard = (screen as? ITickerShowScreen)?.getScoreboard()

        // A multi scoreboard shows both score layouts and hides the plain title.
        if (scoreboard is IMultiScoreboard ) {


           val scoresDate = requireView().findViewById<TextView>(R.id.scores_date)
           val scores = requireView().findViewById<TikDigitalScoreView>(R.id.scores)
           val scoresNormal = requireView().findViewById<TikDigitalScoreView>(R.id.scores_normal)
           val scoreOpponentLeft = requireView().findViewById<TextView>(R.id.score_opponent_left)
           val rowMultiscoreOpponentLeft = requireView().findViewById<TextView>(R.id.row_multiscore_opponent_left)
           val scoreOpponentRight = requireView().findViewById<TextView>(R.id.score_opponent_right)
           val rowMultiscoreOpponentRight = requireView().findViewById<TextView>(R.id.row_multiscore_opponent_right)
           val scoreImageLeft = requireView().findViewById<ImageView>(R.id.score_image_left)
           val scoreImageRight = requireView().findViewById<ImageView>(R.id.score_image_right)
           // The images are loaded with this view's context, which setHeaderData receives as a
           // separate argument.
           val context = scoreImageRight.context
           val rowMultiscoreImageLeft = requireView().findViewById<ImageView>(R.id.row_multiscore_image_left)
           val rowMultiscoreImageRight = requireView().findViewById<ImageView>(R.id.row_multiscore_image_right)
           val tickerHeader = requireView().findViewById<AppBarLayout>(R.id.ticker_header)
           val scoresTime = requireView().findViewById<TextView>(R.id.scores_time)
           val scoresAffiliations = requireView().findViewById<TextView>(R.id.scores_affiliations)

           // The presenter cast throws if the presenter is not an IPresenterInteractor.
           setHeaderData(data, scoresDate, scores, scoresNormal, scoreOpponentLeft, rowMultiscoreOpponentLeft, scoreOpponentRight, rowMultiscoreOpponentRight, scoreImageLeft, scoreImageRight, context, rowMultiscoreImageLeft, rowMultiscoreImageRight, tickerHeader, scoresTime, scoresAffiliations, presenter as IPresenterInteractor)

           requireView().findViewById<ConstraintLayout>(R.id.multiscore_big).visibility = View.VISIBLE

           requireView().findViewById<ConstraintLayout>(R.id.multiscore_normal).visibility = View.VISIBLE

           requireView().findViewById<TikSlabBoldTextView>(R.id.title_scoreboard).visibility = View.GONE

       } else if (scoreboard is ITitleScoreboard) {
           requireView().findViewById<ConstraintLayout>(R.id.multiscore_big).visibility = View.GONE

           requireView().findViewById<ConstraintLayout>(R.id.multiscore_normal).visibility = View.GONE

           requireView().findViewById<TikSlabBoldTextView>(R.id.title_scoreboard).visibility = View.VISIBLE

           // data cannot be null here because scoreboard was read from it, and the casts repeat
           // the type checks already made above.
           requireView().findViewById<TikSlabBoldTextView>(R.id.title_scoreboard).setText(((data!!.screen as ITickerShowScreen).scoreboard as ITitleScoreboard).title)


           // The toolbar height is fixed at 61 sp, converted to pixels with the toolbar's context.
           // It is set only in this branch, so a later multi-scoreboard update leaves that height
           // in place.
           requireView().findViewById<Toolbar>(R.id.toolbar).layoutParams.height = 61.spToPx(requireView().findViewById<Toolbar>(R.id.toolbar).context)
       }

       }



    // Any position of 0 or above counts as a load in progress.
    override fun isLoadingMore() = loadMoreButtonPosition > -1

    // A negative position is ignored, so this method can only record a button position and never
    // clears the loading state.
    override fun onLoadMoreActivated(loadMoreButtonPosition: Int) {
        if (loadMoreButtonPosition > -1) {
            this.loadMoreButtonPosition = loadMoreButtonPosition
        }
    }
}
