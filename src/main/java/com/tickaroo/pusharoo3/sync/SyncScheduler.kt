/*
 * Schedules background work for push token changes and subscription syncs.
 */
package com.tickaroo.pusharoo3.sync

import io.reactivex.Completable

interface SyncScheduler {

    fun schedulePushTokenExecution(): Completable

    fun scheduleSyncExecution(): Completable
}
