/*
 * Checks Google Play services availability lazily: the check runs only when the Completable is
 * subscribed, completing if services are usable and erroring otherwise.
 */
package com.tickaroo.pusharoo3.fcm

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.tickaroo.pusharoo3.PlayServiceException
import io.reactivex.Completable

class PlayServiceCheckerImpl(private val context: Context) : PlayServiceChecker {

    override fun isPlayServiceAvailable(): Completable {
        return Completable.fromAction {
            val result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
            // SERVICE_UPDATING counts as available, and any other non-success code fails with a
            // PlayServiceException carrying that code.
            if (result != ConnectionResult.SUCCESS && result != ConnectionResult.SERVICE_UPDATING) {
                throw PlayServiceException(result)
            }
        }
    }
}
