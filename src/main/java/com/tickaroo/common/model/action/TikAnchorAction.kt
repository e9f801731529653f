/*
 * Scrolls the screen's RecyclerView to the item position that the delegate maps the anchor id to,
 * and reports whether such a position was found; the scroll runs on the main looper 500 ms later.
 */
package com.tickaroo.common.model.action

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import com.tickaroo.apimodel.IAnchorAction
import kotlin.math.abs

/**
 * Action to scroll to anchor.
 */
class TikAnchorAction(private val anchorAction: IAnchorAction) : ITikTriggerAction<IAnchorAction> {

    override fun getAction(): IAnchorAction = anchorAction

    override fun cancel() {
    }

    override fun dispatch(screenActionDelegate: ITikScreenActionDelegate): Boolean {
        val anchorId = anchorAction.anchor
        var found = false

        val position = screenActionDelegate.getPositionForAnchor(anchorId)

        // A position of -1 means no match; without a RecyclerView or adapter the item count counts
        // as 0.
        if (position > -1 && (screenActionDelegate.recyclerView?.adapter?.itemCount ?: 0) >= position) {
            // Near targets scroll smoothly and far ones jump: with last visible 10, target 45
            // differs by 35 (smooth) and target 80 by 70 (jump).
            val lastCompletelyVisibleItem = (screenActionDelegate.recyclerView?.layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition() ?: 0

            // to use smooth scrolling if the target anchor position is near the current scroll position
            if (abs(lastCompletelyVisibleItem - position) < 50) {
                Handler(Looper.getMainLooper()).postDelayed({ screenActionDelegate.recyclerView?.smoothScrollToPosition(position) }, 500)
            } else {
                Handler(Looper.getMainLooper()).postDelayed({ screenActionDelegate.recyclerView?.scrollToPosition(position) }, 500)
            }

            found = true
        }
        return found
    }
}
