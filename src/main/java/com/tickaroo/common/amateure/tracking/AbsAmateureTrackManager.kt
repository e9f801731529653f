package com.tickaroo.common.amateure.tracking

import android.app.Activity
import android.app.Application
import android.content.Context

abstract class AbsAmateureTrackManager {

    companion object {
        /**
         * Sentinel for "no value"; compared by equality wherever a name or id is optional, so it
         * must never be a real screen name or id.
         */
        const val PREVENT_NULL = "%!!?&\$<>#*"
    }

    /**
     * Tracking is enabled or disabled.
     */
    abstract var trackingEnabled: Boolean

    internal abstract val delegates: List<IAmateureTrackDelegate<*>>

    /**
     * Stays PREVENT_NULL until set; TrackInfoAtInternet reads it once in its companion init, so it
     * must be set before that class is first used.
     */
    internal var appId: String = PREVENT_NULL

    abstract fun initDebugger(activity: Activity)

    abstract fun stopDebugger()

    fun updateConsent(context: Context) {
        delegates.forEach {
            it.updateConsent(context)
        }
    }

    fun with(app: Application) {
        delegates.forEach {
            it.with(app)
        }
    }

    /**
     * Send track informations to an external tracker tool
     * @return the trackInfo if tracking is enabled, otherwise null.
     */
    fun track(trackInfo: ITrackInfo?): ITrackInfo? {
        return if (trackInfo != null && trackingEnabled) {
            // Only the first delegate that accepts the info sends it; with no match nothing is
            // sent but trackInfo is still returned.
            delegates.find { it.isForTrackInfo(trackInfo) }?.trackView(trackInfo)
            trackInfo
        } else {
            null
        }
    }

}
