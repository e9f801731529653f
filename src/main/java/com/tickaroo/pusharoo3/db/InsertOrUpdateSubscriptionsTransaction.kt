/*
 * A Completable source that writes a list of channel subscriptions in one transaction, each row
 * with its expiry, status and a pending flag. For each channel it reads the pending flag of a row
 * with the opposite status to choose the new row's flag, then inserts or replaces the row.
 * Completion or the error goes to the emitter only when it is not disposed. A failure ends the
 * transaction unmarked, so the whole list is rolled back.
 */
package com.tickaroo.pusharoo3.db

import com.squareup.sqlbrite3.BriteDatabase
import com.tickaroo.pusharoo3.data.Subscription
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import timber.log.Timber

/**
 * Writes all given subscriptions in one transaction; if one write fails, none is kept.
 */
internal class InsertOrUpdateSubscriptionsTransaction(
    private val database: BriteDatabase,
    private val dao: SubscriptionDao,
    private val channels: List<Subscription>,
    private val pending: Boolean
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        var transaction: BriteDatabase.Transaction? = null

        try {
            transaction = database.newTransaction()

            Timber.d("PUSHAROO -> insertOrUpdate channels=$channels")
            // Each Subscription is destructured by its first three components in declaration
            // order: channel, expiry and status.
            channels.forEach { (channel, expiresAt, status) ->

                // If an entry with the opposite status (if we subscribe, the opposite would be "c", not subscribed)
                // was pending and the request failed then we have to set "pending" to false for this entry.

                var oppositeStatus = if (status.toString() == "s") "c" else "s"
                // Looks up a row for the same channel with the opposite status to decide the
                // pending flag of the new row.
                var cursor = database.query("SELECT ${dao.PENDING} FROM ${dao.TABLE} WHERE ${dao.CHANNEL}=? AND ${dao.STATUS}=? LIMIT 1",
                                            channel, oppositeStatus
                )
                // If such a row exists, the new row is pending only when that row was not pending
                // (1 gives false, 0 gives true); otherwise the caller's flag is used.
                var pendingForInsert = if (cursor.moveToFirst()) {
                    // PENDING is the only selected column, so its index is 0.
                    cursor.getInt(cursor.getColumnIndex(dao.PENDING)) != 1 // If there was a prior pending request, reset this to false
                } else {
                    pending
                }

                // Closed before the write so no cursor stays open inside the loop.
                cursor.close()

                // Inserts the row, or replaces it when it collides with an existing row.
                database.executeAndTrigger(
                    dao.TABLE,
                    "INSERT OR REPLACE INTO ${dao.TABLE}(${dao.CHANNEL}, ${dao.EXPIRES_AT}, ${dao.STATUS}, ${dao.PENDING}) VALUES (?,?,?,?)",
                    channel, expiresAt, status.toString(), pendingForInsert
                )
            }

            // The transaction is marked only after every channel is written, so an exception in
            // any iteration leaves it unmarked.
            transaction.markSuccessful()

            transaction.end()

            if (!emitter.isDisposed) {
                emitter.onComplete()
            }
        } catch (throwable: Throwable) {
            // Rolls back every row written so far in this call.
            transaction?.end()

            if (!emitter.isDisposed) {
                emitter.onError(throwable)
            }
        }
    }
}
