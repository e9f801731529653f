/*
 * When the left opponent's name is tapped, hands opponent1 to the header's didInteract as a
 * CLICK_EVENT. The scoreboard and header are fixed at construction, while opponent1 is read anew
 * on each tap.
 */
package com.tickaroo.common.amateure.ui.ticker

import android.view.View

import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.IMultiScoreboard
import com.tickaroo.common.model.IUIEventWrapper

/**
 * Click listener for the left side (opponent1).
 */
internal class LeftOpponentNameClickListener(private val scoreboard: IMultiScoreboard, private val header: ICollapsingTickerHeader) : View.OnClickListener {
    override fun onClick(view: View) {
        // The cast is non-nullable, so a null opponent1 makes the click throw. The event goes to
        // the header, not the presenter.
        header.didInteract(IUIEventWrapper.CLICK_EVENT, scoreboard.opponent1 as IApiObject)
    }
}
