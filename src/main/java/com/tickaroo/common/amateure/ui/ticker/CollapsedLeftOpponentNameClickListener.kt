/*
 * Sends a CLICK_EVENT for the scoreboard's first opponent to the collapsing header when the left
 * name is tapped. The scoreboard and header are fixed at construction, while the opponent is
 * looked up on each tap.
 */
package com.tickaroo.common.amateure.ui.ticker

import android.view.View

import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.IMultiScoreboard
import com.tickaroo.common.model.IUIEventWrapper

/**
 * Click listener for the left side (opponent1). It matches LeftOpponentImageClickListener and
 * LeftOpponentNameClickListener.
 */
internal class CollapsedLeftOpponentNameClickListener(private val scoreboard: IMultiScoreboard, private val header: ICollapsingTickerHeader) : View.OnClickListener {
    override fun onClick(view: View) {
        // A null opponent1, or one that is not an IApiObject, makes the non-nullable cast throw
        // during the click.
        header.didInteract(IUIEventWrapper.CLICK_EVENT, scoreboard.opponent1 as IApiObject)
    }
}
