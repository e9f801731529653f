/*
 * A Completable source that opens a transaction on subscribe, clears every pending flag and
 * deletes expired rows or rows in status 'c'. It then commits and completes. Any failure rolls
 * back both statements and is passed to onError. The emitter is only signalled while it is not
 * disposed, and executeAndTrigger lets queries that observe the table know it changed.
 */
package com.tickaroo.pusharoo3.db

import com.squareup.sqlbrite3.BriteDatabase
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Runs the cleanup as one transaction, so either both statements apply or neither does.
 */
internal class CleanupAfterFailedUpdateTransaction(private val database: BriteDatabase, private val dao: SubscriptionDao) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        var transaction: BriteDatabase.Transaction? = null
        try {
            transaction = database.newTransaction()

            // Clears every pending flag first, so rows whose update request failed stop counting
            // as pending.
            database.executeAndTrigger(dao.TABLE, "UPDATE ${dao.TABLE} SET ${dao.PENDING} = 0 WHERE ${dao.PENDING} = 1")
            // Expiry is compared in seconds, so the millisecond clock is divided by 1000; rows in
            // status 'c' are dropped too.
            database.executeAndTrigger(dao.TABLE, "DELETE FROM ${dao.TABLE} WHERE ${dao.EXPIRES_AT} <= ? OR ${dao.STATUS} = 'c'", System.currentTimeMillis() / 1000)

            // markSuccessful must come before end, otherwise end rolls the statements back.
            transaction.markSuccessful()

            transaction.end()

            // The transaction ends before completion is signalled, so subscribers reacting to it
            // see the committed rows.
            if (!emitter.isDisposed) {
                emitter.onComplete()
            }
        } catch (throwable: Throwable) {
            // Ending without markSuccessful rolls back both statements.
            transaction?.end()

            if (!emitter.isDisposed) {
                emitter.onError(throwable)
            }
        }
    }
}
