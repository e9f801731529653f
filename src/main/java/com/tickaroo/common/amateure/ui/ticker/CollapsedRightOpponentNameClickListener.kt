package com.tickaroo.common.amateure.ui.ticker

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.tickaroo.apimodel.IMultiScoreboard
import com.tickaroo.common.model.IPresenterInteractor
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.ui.amateure.views.TikDigitalScoreView

/**
 * Click listener for the header's right-hand opponent. Of everything it is given, onClick reads
 * only the scoreboard and the header.
 */
internal class CollapsedRightOpponentNameClickListener(
    private val scoreboard: IMultiScoreboard,
    private val header: ICollapsingTickerHeader,
    private val scoreOpponentLeft: TextView,
    private val rowMultiscoreOpponentLeft: TextView,
    private val scoreOpponentRight: TextView,
    private val rowMultiscoreOpponentRight: TextView,
    private val context: Context,
    private val scoreImageLeft: ImageView,
    private val rowMultiscoreImageLeft: ImageView,
    private val scoreImageRight: ImageView,
    private val rowMultiscoreImageRight: ImageView,
    private val scoresNormal: TikDigitalScoreView,
    private val presenter: IPresenterInteractor,
    private val scores: TikDigitalScoreView,
    private val scoresDate: TextView,
    private val scoreboardData: IMultiScoreboard,
    private val scoresTime: TextView,
    private val scoresAffiliations: TextView) : View.OnClickListener{
    override fun onClick(view: View?) {

        // Reports a click on opponent2 of the scoreboard passed in, not of scoreboardData, so the
        // header can react to that opponent.
        header.didInteract(IUIEventWrapper.CLICK_EVENT, scoreboard.opponent2)


    }
}
