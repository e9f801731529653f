/*
 * Sends opponent2 to the header as a CLICK_EVENT when the right opponent's image is tapped,
 * mirroring LeftOpponentImageClickListener for the other side.
 */
package com.tickaroo.common.amateure.ui.ticker

import android.view.View

import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.IMultiScoreboard
import com.tickaroo.common.model.IUIEventWrapper

/**
 * Click listener for the right side (opponent2).
 */
internal class RightOpponentImageClickListener(private val scoreboard: IMultiScoreboard, private val header: ICollapsingTickerHeader) : View.OnClickListener {
    override fun onClick(view: View) {
        // The cast is non-nullable, so a null opponent2 makes the click throw instead of sending
        // nothing. The event goes to the header.
        header.didInteract(IUIEventWrapper.CLICK_EVENT, scoreboard.opponent2 as IApiObject)
    }
}
