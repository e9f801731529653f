/*
 * Bridges WorkManager to RxJava. Each schedule call enqueues a one-time SyncSubscriptionWorker
 * that needs a connected network and carries a flag saying whether a token change triggered it. It
 * returns a Completable that completes when that work succeeds and errors when it fails. The last
 * request and a CompletableSubject are kept in fields, so each new call cancels the previous work
 * and ends the Completable returned before.
 */
package com.tickaroo.pusharoo3.sync

import android.content.Context

import androidx.lifecycle.Observer
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.CompletableSubject

class WorkManagerSyncScheduler(private val appContext: Context) : SyncScheduler {

    /**
     * Assigned on subscription, not on call, so the cancellation below targets the request built
     * by the most recent subscription.
     */
    private var workRequest: WorkRequest? = null
    private var cancelCompletable: CompletableSubject? = null

    private var observer: Observer<WorkInfo>? = null

    override fun scheduleSyncExecution(): Completable {
        return scheduleExecution(false)
    }

    override fun schedulePushTokenExecution(): Completable {
        return scheduleExecution(true)
    }

    private fun scheduleExecution(invokedByTokenChange: Boolean): Completable {

        workRequest?.let { wr ->
            wr.id?.let { id ->
                WorkManager.getInstance(appContext).cancelWorkById(id)
            }
        }

        // Cancelled work reaches CANCELLED, which the observer ignores. Completing the old subject
        // therefore ends the previous Completable through its takeUntil, instead of leaving it
        // waiting forever.
        cancelCompletable?.onComplete()
        cancelCompletable = CompletableSubject.create()

        return Completable.create { e ->
            workRequest = OneTimeWorkRequest.Builder(SyncSubscriptionWorker::class.java)
                    .setInputData(
                            Data.Builder().putBoolean(SyncSubscriptionWorker.KEY_INVOKED_BY_TOKEN_CHANGE, invokedByTokenChange)
                                    .build()
                    ).setConstraints(
                            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                    ).build()

            // CANCELLED and in-progress states are ignored; FAILED becomes an
            // IllegalArgumentException with no message.
            observer = Observer {
                it?.let { workInfo ->
                    when {
                        workInfo.state == WorkInfo.State.SUCCEEDED -> e.onComplete()
                        workInfo.state == WorkInfo.State.FAILED -> e.onError(IllegalArgumentException())
                    }
                }
            }

            workRequest?.let { workRequest ->
                WorkManager.getInstance(appContext).let { wm ->
                    wm.enqueue(workRequest)
                    observer?.let { o ->
                        val liveData = wm.getWorkInfoByIdLiveData(workRequest.id)
                        // observeForever is not bound to a lifecycle, so the observer must be
                        // removed on disposal. subscribeOn mainThread puts this registration on
                        // the main thread, and the removal is posted there as well, because
                        // disposal can happen on any thread.
                        liveData.observeForever(o)
                        e.setCancellable {
                            AndroidSchedulers.mainThread().scheduleDirect { liveData.removeObserver(o) }
                        }
                    }
                }
            }

        }.subscribeOn(AndroidSchedulers.mainThread()).takeUntil(cancelCompletable!!)
    }
}
