package com.tickaroo.common.amateure.common

import com.tickaroo.common.amateure.tracking.AmateureTrackManager
import com.tickaroo.common.amateure.tracking.TrackInfoAtInternet

/**
 * Interface between view and implementation for sending tracking information to at. internet servers.
 */
interface ITrackableView {

    /**
     * Set to true by track() once info has actually been sent.
     */
    var alreadyTracked: Boolean

    var atTrackingInfo: TrackInfoAtInternet?

    fun track() {
        // Does nothing while no tracking info is set, and alreadyTracked stays unchanged in that
        // case.
        atTrackingInfo?.let {
            AmateureTrackManager.track(it)
            alreadyTracked = true
        }
    }
}
