/*
 * Reports a tap on the collapsed header's left image to the ICollapsingTickerHeader as a
 * CLICK_EVENT for opponent1. The header and scoreboard are fixed when the listener is built.
 */
package com.tickaroo.common.amateure.ui.ticker

import android.view.View

import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.IMultiScoreboard
import com.tickaroo.common.model.IUIEventWrapper

/**
 * Click listener for the left side (opponent1).
 */
internal class CollapsedLeftOpponentImageClickListener(private val scoreboard: IMultiScoreboard, private val header: ICollapsingTickerHeader) : View.OnClickListener {
    override fun onClick(view: View) {
        // The object is read when the click happens, not when the listener is built. It passes
        // whatever opponent1 the scoreboard holds at tap time, and a null makes the cast throw.
        header.didInteract(IUIEventWrapper.CLICK_EVENT, scoreboard.opponent1 as IApiObject)
    }
}
