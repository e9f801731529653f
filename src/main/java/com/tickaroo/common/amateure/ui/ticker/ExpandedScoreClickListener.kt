/*
 * Sends the captured scoreboard to the presenter as a CLICK_EVENT when the score is tapped.
 * Because the arguments match CollapsedScoreClickListener's exactly, the presenter receives the
 * same event from either listener and cannot tell them apart by the event.
 */
package com.tickaroo.common.amateure.ui.ticker

import android.view.View

import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.IMultiScoreboard
import com.tickaroo.common.model.IPresenterInteractor
import com.tickaroo.common.model.IUIEventWrapper

/**
 * Click listener that reports a tap on the whole scoreboard. It behaves the same as
 * CollapsedScoreClickListener.
 */
internal class ExpandedScoreClickListener(private val scoreboard: IMultiScoreboard, private val presenter: IPresenterInteractor) : View.OnClickListener {
    override fun onClick(view: View) {
        // The event is routed through the presenter rather than the header. The cast throws if
        // the scoreboard does not implement IApiObject.
        presenter.didInteract(IUIEventWrapper.CLICK_EVENT, scoreboard as IApiObject)
    }
}
