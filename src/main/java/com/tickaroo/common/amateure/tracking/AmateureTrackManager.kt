/*
 * Routes every track call to AmateureAtTrackDelegate, which is its only delegate.
 */
package com.tickaroo.common.amateure.tracking

import android.app.Activity

import com.atinternet.tracker.Debugger

object AmateureTrackManager : AbsAmateureTrackManager() {

    override var trackingEnabled: Boolean = true

    override val delegates: List<IAmateureTrackDelegate<*>> =
            listOf(AmateureAtTrackDelegate)

    override fun initDebugger(activity: Activity) {
        // The debugger is attached only if tracking is enabled at call time. stopDebugger removes
        // it regardless.
        if (trackingEnabled) {
            Debugger.create(activity, AmateureAtTrackDelegate.tracker)
        }
    }

    override fun stopDebugger() {
        Debugger.remove()
    }

}
