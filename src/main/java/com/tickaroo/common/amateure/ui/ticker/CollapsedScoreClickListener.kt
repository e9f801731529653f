package com.tickaroo.common.amateure.ui.ticker

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.IMultiScoreboard
import com.tickaroo.common.model.IPresenterInteractor
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.ui.amateure.views.TikDigitalScoreView

/**
 * Click listener that reports a tap on the whole scoreboard to the presenter. Of everything
 * captured, only thisWith and presenter are read when it fires.
 */
internal class CollapsedScoreClickListener(private val thisWith: IMultiScoreboard, private val header: ICollapsingTickerHeader, private val scoreOpponentLeft: TextView, private val rowMultiscoreOpponentLeft: TextView, private val scoreOpponentRight: TextView, private val rowMultiscoreOpponentRight: TextView, private val context: Context, private val scoreImageLeft: ImageView, private val rowMultiscoreImageLeft: ImageView, private val scoreImageRight: ImageView, private val rowMultiscoreImageRight: ImageView, private val scoresNormal: TikDigitalScoreView, private val presenter: IPresenterInteractor, private val scores: TikDigitalScoreView, private val scoresDate: TextView, private val scoreboardData: IMultiScoreboard, private val scoresTime: TextView, private val scoresAffiliations: TextView) : View.OnClickListener {
    override fun onClick(view: View) {
        // The cast throws if thisWith is not an IApiObject, and the exception surfaces from the
        // click. The event goes to the presenter, not the header.
        presenter.didInteract(IUIEventWrapper.CLICK_EVENT, thisWith as IApiObject)
    }
}
