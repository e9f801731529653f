package com.tickaroo.pusharoo3.db

import com.squareup.sqlbrite3.BriteDatabase
import io.reactivex.Completable

/**
 * Creates a [Completable] which runs a transactions and then
 * ends it (including commit/rollback). If an error occurs,
 * the Completable will call [CompletableEmitter.onError]
 * with the [Throwable].
 */
fun BriteDatabase.transactional(
    transactionBlock: BriteDatabase.() -> Unit
): Completable =
    Completable.create { emitter ->
        var transaction: BriteDatabase.Transaction? = null

        try {
            transaction = newTransaction()

            transactionBlock()

            // Marking success before end() makes end() commit; the catch path calls end() without
            // it, so the transaction rolls back.
            transaction.markSuccessful()
            transaction.end()

            // Skips emitting when the subscriber already disposed.
            if (!emitter.isDisposed) {
                emitter.onComplete()
            }
        } catch (exc: Throwable) {
            // Null when newTransaction() itself threw, so there is nothing to end.
            transaction?.end()

            if (!emitter.isDisposed) {
                emitter.onError(exc)
            }
        }
    }
