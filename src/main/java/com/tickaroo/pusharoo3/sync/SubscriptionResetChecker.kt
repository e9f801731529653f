/*
 * Persists a reset-requested flag and exposes its changes as an Observable.
 */
package com.tickaroo.pusharoo3.sync

import io.reactivex.Completable
import io.reactivex.Observable

interface SubscriptionResetChecker {

    fun setResetSubscriptionRequested(reset: Boolean): Completable

    fun isResetSubscriptionRequested(): Observable<Boolean>
}
