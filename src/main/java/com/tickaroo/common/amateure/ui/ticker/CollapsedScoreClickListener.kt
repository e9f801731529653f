/*
 * Turns a tap on the collapsed score into a CLICK_EVENT whose subject is the scoreboard itself,
 * not either opponent. The presenter and scoreboard are captured at construction, so a different
 * scoreboard needs a new listener.
 */
package com.tickaroo.common.amateure.ui.ticker

import android.view.View

import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.IMultiScoreboard
import com.tickaroo.common.model.IPresenterInteractor
import com.tickaroo.common.model.IUIEventWrapper

/**
 * Click listener that reports a tap on the whole scoreboard to the presenter.
 */
internal class CollapsedScoreClickListener(private val scoreboard: IMultiScoreboard, private val presenter: IPresenterInteractor) : View.OnClickListener {
    override fun onClick(view: View) {
        // The cast throws if the scoreboard is not an IApiObject, and the exception surfaces from
        // the click. The event goes to the presenter, not the header.
        presenter.didInteract(IUIEventWrapper.CLICK_EVENT, scoreboard as IApiObject)
    }
}
