/*
 * Runs one blocking sync of pending subscriptions with the push backend. createWork first clears
 * the server-side subscriptions when a reset was requested. It then sends the pending
 * subscriptions read from the DAO again and again, until the DAO reports none pending or the retry
 * budget from maxRetryCount is spent, waiting longer between later attempts. Each attempt builds a
 * Device from the stored tokens and device info, posts it with the subscriptions, then lets the
 * DAO settle its rows. With the revert strategy, a failed final attempt rolls the pending rows
 * back.
 */
package com.tickaroo.pusharoo3.sync

import android.content.Context

import com.tickaroo.pusharoo3.Pusharoo
import com.tickaroo.pusharoo3.data.Subscription
import com.tickaroo.pusharoo3.db.SubscriptionDao
import com.tickaroo.pusharoo3.sync.http.Device
import com.tickaroo.pusharoo3.sync.http.SubscriptionRequest

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.functions.Predicate

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Holds the Pusharoo instance for the given context; appContext is also read in buildDevice for
 * the package name and version fallbacks.
 */
class SyncSubscriptionWorkerHelper(private val appContext: Context) {

    private val pusharoo: Pusharoo = Pusharoo.with(appContext)
    private val dao: SubscriptionDao = pusharoo.dao

    /**
     * Because of andThen, the reset finishes before any sync starts, so a failing reset or a
     * missing token ends the work before any subscription is sent.
     */
    fun createWork(invokedByTokenChange: Boolean): Completable {
        return resetSubscriptionsIfRequested().andThen(
                createSubscriptionsCompletable(invokedByTokenChange))
    }

    private fun createSubscriptionsCompletable(invokedByTokenChange: Boolean): Completable {
        // Everything inside blocks the subscribing thread: DAO reads use blockingFirst and each
        // sync uses blockingAwait, so that thread is held for the whole run, including the retry
        // delays.
        return Completable.create { e ->
            var (pendingSubscription, lastRetry) = getPendingSubscriptions(e)
            //sync token
            if (invokedByTokenChange) {
                // A token change syncs once even with nothing pending, because syncSubscriptions
                // skips empty lists only when no token change invoked it. Without onErrorComplete,
                // an error here is thrown out of the lambda and ends the work with that error,
                // skipping the retry loop.
                syncSubscriptions(invokedByTokenChange, pendingSubscription, false).blockingAwait()
                pendingSubscription = getPendingSubscriptions(e).first
            }
            var retryCount = 0
            // Allows up to lastRetry + 1 attempts: with maxRetryCount 2 the loop syncs at
            // retryCount 0, 1 and 2, and only the last one passes isLastRetry true.
            while (!pendingSubscription.isEmpty() && retryCount <= lastRetry
                    && !e.isDisposed) {
                if (!e.isDisposed) {
                    // Errors are swallowed, so success is judged by rereading the pending rows
                    // rather than by the backend result.
                    syncSubscriptions(invokedByTokenChange, pendingSubscription,
                            retryCount == lastRetry).onErrorComplete().blockingAwait()
                }
                //fetch pending subscriptions again
                if (!e.isDisposed) {
                    // After attempt 0 the rows are reread at once; later rereads wait
                    // 2.5^retryCount seconds, truncated, e.g. 2s after retry 1, 6s after retry 2
                    // and 15s after retry 3.
                    pendingSubscription = if (retryCount == 0) {
                        //query directly
                        dao.getPendingSubscriptions().takeUntil(
                                Predicate { !e.isDisposed }).blockingFirst()
                    } else {
                        //delay retries
                        dao.getPendingSubscriptions().delay(
                                Math.pow(2.5, retryCount.toDouble()).toLong(),
                                TimeUnit.SECONDS)
                                .takeUntil(
                                        Predicate { !e.isDisposed }).blockingFirst()
                    }
                } else {
                    //if disposed mock empty list so while loop breaks.
                    pendingSubscription = emptyList()
                }

                retryCount++
            }

            // Also reached when disposed, because the list was emptied; the emitter ignores
            // onComplete once disposed.
            if (pendingSubscription.isEmpty()) {
                e.onComplete()
            } else {
                // Rows still pending after every attempt fail the work, with the remaining list in
                // the message.
                e.onError(
                        PusharooPendingSubscriptionsNotEmptyException(
                                "PendingSubscriptions not empty after lastRetry: " + pendingSubscription))
            }

        }

    }

    private fun resetSubscriptionsIfRequested(): Completable {
        // first(false) treats a checker that emits nothing as no reset. The flag is cleared only
        // after the reset call completes, so a failed reset leaves it set for the next run.
        return pusharoo.resetChecker.isResetSubscriptionRequested().first(false).flatMapCompletable(
                { resetRequested ->
                    if (resetRequested) {
                        return@flatMapCompletable pusharoo.pushBackend.reset(
                                authToken = pusharoo.backendAuthToken,
                                //reset does not send any subscriptions so provide empty list
                                pushRequest = SubscriptionRequest(buildDevice(), emptyList()))
                    } else {
                        return@flatMapCompletable Completable.complete()
                    }
                }).andThen(pusharoo.resetChecker.setResetSubscriptionRequested(false))
    }

    /**
     * isLastRetry limits the revert below to the final attempt, so rows are rolled back at most
     * once per run.
     */
    private fun syncSubscriptions(invokedByTokenChange: Boolean,
                                  pendingSubscriptions: List<Subscription>, isLastRetry: Boolean): Completable {

        // Wrapping in Single.just defers buildDevice to subscription time, so its
        // IllegalStateException becomes an error of the returned Completable. That error arises
        // before the doOnError below is attached, so it never triggers a revert.
        return Single.just(pendingSubscriptions).flatMapCompletable { subscriptions ->
            val device = buildDevice()
            Timber.v("PUSHAROO -> sync subscriptions: \n" + "pendingSubscriptions="
                    + subscriptions + "\n" + "with device=" + device)

            if (!invokedByTokenChange && pendingSubscriptions.isEmpty()) {
                Completable.complete()
            } else {
                // Order matters: the DAO settles rows only after the backend accepted them, and
                // the token is saved only after both steps succeeded.
                pusharoo.pushBackend.update(
                        authToken = pusharoo.backendAuthToken, pushRequest = SubscriptionRequest(device, subscriptions))
                        .andThen(dao.afterSyncDeleteCanceledAndUpdatePending(subscriptions))
                        .andThen(CompletableSource { backendCallback ->
                            Timber.v("PUSHAROO -> sync subscriptions completed")
                            //save current token permanently when token changed
                            if (device.wastoken != null && !device.wastoken.isBlank()) {
                                // Runs only when the device carries a non-blank wastoken.
                                pusharoo.pushTokenStorage.saveTokens(device.token, null)
                            }
                            backendCallback.onComplete()
                        }).doOnError { e ->
                            if (pusharoo.syncStrategy == Pusharoo.SYNC_STRATEGY_REVERT
                                    && isLastRetry) {
                                // doOnError lets the error flow on. With the revert strategy on
                                // the final attempt, each pending subscription is replaced by
                                // Subscription.revert of it and written back, blocking until done,
                                // and any failure of the rollback is swallowed.
                                val revertedSubscriptions = pendingSubscriptions.map { Subscription.revert(it) }

                                Timber.v("PUSHAROO -> sync subscriptions doOnError($e): \n" + "revertedSubscriptions=" + revertedSubscriptions + "\n" + "with device=" + device + "\n" + "lastRetry=" + isLastRetry)
                                dao.insertOrUpdate(revertedSubscriptions, false)
                                        .andThen(dao.afterSyncDeleteCanceledAndUpdatePending(revertedSubscriptions)
                                                .onErrorComplete()
                                        ).doOnComplete { Timber.v("PUSHAROO -> sync subscriptions revert completed") }
                                        //in case something went wrong catch error completely
                                        .onErrorComplete().blockingAwait()
                            }
                        }
            }
        }
    }

    /**
     * Once the emitter is disposed, returns an empty list without reading the DAO; the second
     * value is maxRetryCount, used as lastRetry.
     */
    private fun getPendingSubscriptions(e: CompletableEmitter): Pair<List<Subscription>, Int> {
        val pendingSubscriptions = if (!e.isDisposed) {
            dao.getPendingSubscriptions().blockingFirst()
        } else {
            emptyList<Subscription>()
        }

        return Pair(pendingSubscriptions, pusharoo.maxRetryCount)
    }

    internal fun buildDevice(): Device {

        // Without a current token no request can be built, so both sync and reset fail here.
        val currentToken = pusharoo.pushTokenStorage.getCurrentToken()
                ?: throw IllegalStateException("No Firebase / GCM Token available yet.")

        val previousToken = pusharoo.pushTokenStorage.getPreviousToken()

        Timber.v(
                "PUSHAROO -> buildDevice:\n" + "previousPushToken=" + previousToken
                        + "\n" + "pushToken=" + currentToken)
        // Equal tokens are rejected. Since currentToken is non-null, a missing previous token
        // never matches.
        if (previousToken == currentToken) {
            throw IllegalStateException(
                    "Current Push Token and Previous Push Token are the same. That might have been caused because of renewing push token async while loading previous token from token store. Most likely this issue is resolved with next retry")
        }

        return with(pusharoo.deviceInfo) {
            // bundleId and bundleVersion from deviceInfo take priority; when they are null, the
            // app's own package name and versionName from PackageManager are used.
            val devicePackage = bundleId ?: appContext.packageManager.getPackageInfo(
                    appContext.packageName, 0).packageName
            val deviceAppVersion = bundleVersion ?: appContext.packageManager.getPackageInfo(
                    appContext.packageName, 0).versionName
            val deviceVersion = bundleVersion ?: deviceAppVersion
            val deviceBundleId = bundleId ?: devicePackage

            Device(previousToken, currentToken, vendor = vendor, model = model, os = os,
                    bundleId = deviceBundleId, bundleVersion = deviceVersion)
        }
    }
}
