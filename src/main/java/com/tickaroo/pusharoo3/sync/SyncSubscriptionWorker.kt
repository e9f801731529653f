/*
 * Runs a subscription sync as a WorkManager RxWorker by delegating to
 * SyncSubscriptionWorkerHelper. The KEY_INVOKED_BY_TOKEN_CHANGE input flag defaults to false and
 * is passed straight through to the helper.
 */
package com.tickaroo.pusharoo3.sync

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import timber.log.Timber

internal class SyncSubscriptionWorker(context: Context, workerParams: WorkerParameters) : RxWorker(context, workerParams) {

    companion object {

        const val KEY_INVOKED_BY_TOKEN_CHANGE = "KEY_INVOKED_BY_TOKEN_CHANGE"

        const val LOG_TAG = "PUSHAROO ->"
    }

    private val syncSubscriptionWorkerHelper = SyncSubscriptionWorkerHelper(context)

    override fun createWork(): Single<ListenableWorker.Result> {
        val invokedByTokenChange = inputData.getBoolean(KEY_INVOKED_BY_TOKEN_CHANGE, false)
        Timber.v("$LOG_TAG start sync invokedByTokenChange=$invokedByTokenChange")

        // Completion maps to success, while any error from the helper asks WorkManager to retry
        // the work later instead of failing it.
        return syncSubscriptionWorkerHelper.createWork(invokedByTokenChange)
                .andThen(Single.just(ListenableWorker.Result.success()))
                .onErrorReturnItem(ListenableWorker.Result.retry())
    }
}
