package com.tickaroo.common.amateure.tracking

import android.app.Application
import android.content.Context

@Suppress("UNCHECKED_CAST")
interface IAmateureTrackDelegate<I : ITrackInfo> {

    fun isForTrackInfo(trackInfo: ITrackInfo): Boolean

    fun with(application: Application)

    /**
     * Unchecked cast; callers must check isForTrackInfo first or a ClassCastException is thrown.
     */
    fun trackView(trackInfo: ITrackInfo) {
        trackViewCasted(trackInfo as I)
    }

    fun trackViewCasted(trackInfo: I)

    fun updateConsent(context: Context)

}
