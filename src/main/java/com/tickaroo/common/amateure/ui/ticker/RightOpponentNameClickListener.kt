/*
 * Sends the header a CLICK_EVENT for opponent2 when the right opponent's name is tapped. Unlike
 * CollapsedRightOpponentNameClickListener, it casts to IApiObject, so it never passes a null.
 */
package com.tickaroo.common.amateure.ui.ticker

import android.view.View

import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.IMultiScoreboard
import com.tickaroo.common.model.IUIEventWrapper

/**
 * Click listener for the right side (opponent2). It matches RightOpponentImageClickListener.
 */
internal class RightOpponentNameClickListener(private val scoreboard: IMultiScoreboard, private val header: ICollapsingTickerHeader) : View.OnClickListener {
    override fun onClick(view: View) {
        // Either a null opponent2 or one that is not an IApiObject makes the cast throw during the
        // click.
        header.didInteract(IUIEventWrapper.CLICK_EVENT, scoreboard.opponent2 as IApiObject)
    }
}
