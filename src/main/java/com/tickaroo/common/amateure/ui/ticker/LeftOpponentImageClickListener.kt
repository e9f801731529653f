/*
 * Reports a tap on the left opponent's image to the ICollapsingTickerHeader as a CLICK_EVENT for
 * opponent1. The dispatch is identical to CollapsedLeftOpponentImageClickListener's.
 */
package com.tickaroo.common.amateure.ui.ticker

import android.view.View

import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.IMultiScoreboard
import com.tickaroo.common.model.IUIEventWrapper

/**
 * Click listener for the left side (opponent1).
 */
internal class LeftOpponentImageClickListener(private val scoreboard: IMultiScoreboard, private val header: ICollapsingTickerHeader) : View.OnClickListener {
    override fun onClick(view: View) {
        // The cast is non-nullable, so a null opponent1 makes the click throw instead of sending
        // nothing. Any other value that is not an IApiObject throws as well.
        header.didInteract(IUIEventWrapper.CLICK_EVENT, scoreboard.opponent1 as IApiObject)
    }
}
