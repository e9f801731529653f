/*
 * Forwards a tap on the right name to the header as a CLICK_EVENT about opponent2.
 */
package com.tickaroo.common.amateure.ui.ticker

import android.view.View

import com.tickaroo.apimodel.IMultiScoreboard
import com.tickaroo.common.model.IUIEventWrapper

/**
 * Click listener for the header's right-hand opponent.
 */
internal class CollapsedRightOpponentNameClickListener(
    private val scoreboard: IMultiScoreboard,
    private val header: ICollapsingTickerHeader) : View.OnClickListener{
    /**
     * Unlike the other opponent listeners, this passes opponent2 without a cast, and its view
     * parameter is nullable.
     */
    override fun onClick(view: View?) {

        // Reports a click on opponent2 of the scoreboard passed in, so the header can react to
        // that opponent.
        header.didInteract(IUIEventWrapper.CLICK_EVENT, scoreboard.opponent2)


    }
}
