/*
 * Declares an asynchronous check for Google Play services availability.
 */
package com.tickaroo.pusharoo3.fcm

import io.reactivex.Completable

interface PlayServiceChecker {

    fun isPlayServiceAvailable(): Completable
}
