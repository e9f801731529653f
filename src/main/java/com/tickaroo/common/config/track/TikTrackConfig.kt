/*
 * Holds process-wide tracking state and forwards screen views and analytics events to whatever
 * ITikTrackCallback is set; while trackCallback is null, both forwarding calls are silently
 * dropped.
 */
package com.tickaroo.common.config.track

import com.tickaroo.apimodel.analytics.IEvent
import kotlin.jvm.JvmStatic

object TikTrackConfig {

    @JvmStatic
    var trackCallback: ITikTrackCallback? = null

    @JvmStatic
    var sessionId: String? = null

    @JvmStatic
    var deviceId: String? = null

    @JvmStatic
    fun viewAppeared(screenName: String, isFanMode: Boolean, loadType: ITikTrackCallback.LoadType, trackingInfo: Map<String, Any>?) {
        trackCallback?.viewAppeared(screenName, isFanMode, loadType, trackingInfo)
    }

    @JvmStatic
    fun log(event: IEvent) {
        trackCallback?.log(event)
    }

}
