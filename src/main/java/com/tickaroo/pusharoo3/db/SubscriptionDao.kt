/*
 * Keeps push subscriptions in a local SQLite table and exposes reads and writes as RxJava streams
 * through SqlBrite. The open helper creates the table and its indexes on first open. The
 * BriteDatabase wrapper re-emits query results whenever a write triggers the table. Subscriptions
 * are written with a pending flag, which is cleared after a sync, and rows are deleted once
 * expired, or once canceled and no longer pending. Every read builds a WHERE clause for one shared
 * SELECT, whose rows are mapped by SubscriptionCursorMapper.
 */
package com.tickaroo.pusharoo3.db

import android.content.Context
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.squareup.sqlbrite3.BriteDatabase
import com.squareup.sqlbrite3.SqlBrite
import com.tickaroo.pusharoo3.data.Subscription
import com.tickaroo.pusharoo3.data.SubscriptionState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import timber.log.Timber

internal open class SubscriptionDao(context: Context) {

    private val DATABASE_VERSION = 1
    private val DATABASE_NAME = "pusharoo.db"

    /**
     * These names are interpolated into every SQL string below, and the schema they describe is
     * created only by onCreate.
     */
    internal val TABLE = "Subscription"
    internal val CHANNEL = "channel"
    internal val EXPIRES_AT = "expiresAt"
    internal val STATUS = "status"
    internal val PENDING = "pending"

    private val dbCallback = object : SupportSQLiteOpenHelper.Callback(DATABASE_VERSION) {

        override fun onCreate(db: SupportSQLiteDatabase) {
            // expiresAt holds seconds since the epoch, since every comparison uses
            // System.currentTimeMillis() / 1000. pending holds 0 or 1.
            db.execSQL("""
                       CREATE TABLE $TABLE(
                       $CHANNEL TEXT PRIMARY KEY NOT NULL,
                       $EXPIRES_AT INTEGER NOT NULL,
                       $STATUS TEXT NOT NULL,
                       $PENDING INTEGER NOT NULL
                       )""".trimIndent())

            // The indexes cover the three columns that the WHERE clauses below filter on.
            db.execSQL("CREATE INDEX IF NOT EXISTS expiresIndex ON $TABLE($EXPIRES_AT)")
            db.execSQL("CREATE INDEX IF NOT EXISTS statusIndex ON $TABLE($STATUS)")
            db.execSQL("CREATE INDEX IF NOT EXISTS pendingIndex ON $TABLE($PENDING)")
        }

        override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {

        }
    }

    private val configuration: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration
                                                                               .builder(context)
                                                                               .name(DATABASE_NAME)
                                                                               .callback(dbCallback)
                                                                               .build()

    private val helper: SupportSQLiteOpenHelper = FrameworkSQLiteOpenHelperFactory().create(configuration)

    private val db: BriteDatabase

    init {
        val sqlBrite = SqlBrite.Builder()
                .build()

        // Query emissions are delivered on the io scheduler.
        db = sqlBrite.wrapDatabaseHelper(helper, Schedulers.io())
    }

    /**
     * Inserts or updates the given subscriptions, marking them with the given `pending` flag
     *
     * @param channels subscriptions to store
     * @param pending value of the pending flag
     */
    internal fun insertOrUpdate(channels: List<Subscription>, pending: Boolean = true): Completable {
        // An empty list completes at once and never touches the database.
        if (channels.isEmpty()) return Completable.complete()

        // Nothing is written until the returned Completable is subscribed.
        return Completable.create(InsertOrUpdateSubscriptionsTransaction(db, this, channels, pending))
    }

    /**
     * Deletes all subscriptions in the local cache.
     */
    internal fun clear(): Completable {
        // executeAndTrigger notifies the open queries on TABLE, so every observable from
        // cursorToSubscription re-emits an empty list.
        return Completable.fromAction({ db.executeAndTrigger(TABLE, "DELETE FROM $TABLE") })
    }

    /**
     * After performing sync operation deletes the given canceled subscriptions and all expired ones,
     * and sets the pending state of the other given subscriptions to false
     */
    internal fun afterSyncDeleteCanceledAndUpdatePending(subscriptions: List<Subscription>): Completable {
        // An empty list completes without deleting anything, including expired rows.
        return if (subscriptions.isEmpty()) {
            Completable.complete()
        } else {
            Completable.create { emitter ->
                var transaction: BriteDatabase.Transaction? = null
                try {
                    // A single transaction holds the delete and the update, so either both commit
                    // or neither does.
                    transaction = db.newTransaction()

                    val (canceled, remaining) = subscriptions.partition { it.state == SubscriptionState.CANCELED }

                    if (canceled.isNotEmpty()) {
                        val buffer = StringBuffer()
                        // A canceled row matches only if its status, pending = 1 and expiresAt are
                        // still the values passed in, so a row rewritten since the sync started
                        // survives. Example: channel it's with expiresAt 100 gives (channel =
                        // 'it''s' AND status = '<state>' AND pending = 1 AND expiresAt = 100).
                        canceled.forEachIndexed { t, subscription ->
                            if (t > 0) buffer.append(" OR ")
                            buffer.append("(")
                            buffer.append(CHANNEL).append(" = '").append(subscription.channel.replace("'", "''")).append("'")
                            buffer.append(" AND ")
                            buffer.append(STATUS).append(" = '").append(subscription.state.toString()).append("'")
                            buffer.append(" AND ")
                            buffer.append(PENDING).append(" = 1")
                            buffer.append(" AND ")
                            buffer.append(EXPIRES_AT).append(" = ").append(subscription.expiresAt)
                            buffer.append(")")
                        }

                        // Rows already expired are deleted in the same statement, but only when at
                        // least one canceled subscription was passed. AND binds tighter than OR,
                        // so this clause stands on its own.
                        buffer.append(" OR ").append(EXPIRES_AT).append(" <= ").append(System.currentTimeMillis() / 1000)

                        db.executeAndTrigger(TABLE, "DELETE FROM $TABLE WHERE " + buffer.toString())
                    }

                    if (remaining.isNotEmpty()) {
                        val buffer = StringBuffer()
                        // The same exact-match rule applies, so pending is cleared only on rows
                        // unchanged since the sync.
                        remaining.forEachIndexed { t, subscription ->
                            if (t > 0) buffer.append(" OR ")
                            buffer.append("(")
                            buffer.append(CHANNEL).append(" = '").append(subscription.channel.replace("'", "''")).append("'")
                            buffer.append(" AND ")
                            buffer.append(STATUS).append(" = '").append(subscription.state.toString()).append("'")
                            buffer.append(" AND ")
                            buffer.append(PENDING).append(" = 1")
                            buffer.append(" AND ")
                            buffer.append(EXPIRES_AT).append(" = ").append(subscription.expiresAt)
                            buffer.append(")")
                        }

                        db.executeAndTrigger(TABLE, "UPDATE $TABLE SET $PENDING = 0 WHERE " + buffer.toString())
                    }

                    // markSuccessful followed by end commits the work. In the catch block, end
                    // without markSuccessful rolls it back.
                    transaction.markSuccessful()
                    transaction.end()

                    if (!emitter.isDisposed) emitter.onComplete()
                } catch (e: Throwable) {
                    // transaction is still null when newTransaction itself threw.
                    transaction?.end()
                    if (!emitter.isDisposed) emitter.onError(e)
                }
            }.doOnError { e ->
                Timber.e(e, "PUSHAROO -> afterSyncDeleteCanceledAndUpdatePending with $subscriptions failed")
                // On a SQLite error, the cleanup transaction runs synchronously before the error
                // reaches the subscriber.
                if (e is SQLiteException) {
                    doDBCleanupOnUpdateFailed().blockingAwait()
                }
            }
        }
    }

    /**
     * Returns all subscriptions which are marked to be pending
     *
     */
    internal open fun getPendingSubscriptions(): Observable<List<Subscription>> {
        // This selects by the pending flag alone, regardless of expiry or state.
        return cursorToSubscription("$PENDING = 1")
    }

    private fun doDBCleanupOnUpdateFailed(): Completable {
        // The cleanup work runs only when the returned Completable is subscribed.
        return Completable.create(CleanupAfterFailedUpdateTransaction(db, this))
    }

    internal fun cleanupDB(): Completable {

        // Delete expired subscriptions and canceled ones that are no longer pending,
        // then limit never-expiring subscriptions (except the global channels) to the end of the current year
        return Completable.create { emitter ->
            var transaction: BriteDatabase.Transaction? = null
            try {
                transaction = db.newTransaction()

                // Now cleanup old subscriptions- also cleanup canceled subscriptions
                // if they have been verified to the server
                val DELETE_SQL = "DELETE FROM $TABLE WHERE $EXPIRES_AT <= ? OR ($STATUS = 'c' AND $PENDING = 0)"
                // The cutoff is bound as a parameter in seconds, so rows expiring exactly now are
                // deleted as well.
                db.executeAndTrigger(TABLE, DELETE_SQL, System.currentTimeMillis() / 1000)

                // Only rows whose expiresAt equals Subscription.MAX_EXPIRES_AT are rewritten. The
                // four listed channels keep that value.
                val UPDATE_SQL = "UPDATE $TABLE SET $EXPIRES_AT = ? WHERE $EXPIRES_AT = ? AND $CHANNEL NOT IN ('global.topnews', 'global.podcast', 'global.sportnews', 'global.appupdate')"

                // Day 0 of January next year is the last day of the current year
                val calendar = Calendar.getInstance()
                // Only the date changes, so the calendar keeps the current time of day, and the
                // new expiry is that time on the last day of the year.
                calendar.set(calendar.get(Calendar.YEAR) + 1, Calendar.JANUARY, 0)
                // The milliseconds are divided by 1000 to match the seconds stored in expiresAt.
                db.executeAndTrigger(TABLE, UPDATE_SQL, calendar.timeInMillis / 1000, Subscription.MAX_EXPIRES_AT)

                transaction.markSuccessful()
                transaction.end()

                if (!emitter.isDisposed) emitter.onComplete()
            } catch (e: Throwable) {
                transaction?.end()
                if (!emitter.isDisposed) emitter.onError(e)
            }
        }
    }

    /**
     * Returns the active subscriptions of the specified [channelNames]
     *
     * @param channelNames names of channels
     */
    internal fun getSubscriptions(channelNames: List<String>): Observable<List<Subscription>> {

        // This returns a single fixed emission rather than a live query, so later writes cause no
        // re-emission.
        if (channelNames.isEmpty()) return Observable.just(emptyList())

        val WHERE = StringBuffer()
        // Example: for [a, b] the clause becomes (channel = 'a' OR channel = 'b') AND expiresAt >
        // now AND status = 's', with single quotes doubled in the names.
        channelNames.forEachIndexed { t, channel ->
            if (t > 0) WHERE.append(" OR ") else WHERE.append("(")
            WHERE.append(CHANNEL).append(" = '").append(channel.replace("'", "''")).append("'")
        }

        // With a non-empty list the buffer is never blank here. The now value is fixed when the
        // clause is built, so re-emissions keep the same cutoff.
        if (!WHERE.isBlank()) {
            WHERE.append(")")
                    .append(" AND ").append(EXPIRES_AT).append(" > ").append(System.currentTimeMillis() / 1000)
                    .append(" AND ").append(STATUS).append(" = 's'")
        }

        return cursorToSubscription(WHERE.toString())
    }

    /**
     * Returns the active subscriptions whose channel starts with one of the specified [channelPrefixes]
     *
     * @param channelPrefixes prefixes of channel names
     */
    internal fun getSubscriptionsInclSubChannels(channelPrefixes: List<String>): Observable<List<Subscription>> {

        // An empty prefix list yields one empty list without any query.
        if (channelPrefixes.isEmpty()) return Observable.just(emptyList())

        val WHERE = StringBuffer()
        // Example: the prefix news becomes channel LIKE 'news%', which matches news itself and
        // news.sport.
        channelPrefixes.forEachIndexed { t, channel ->
            if (t > 0) WHERE.append(" OR ") else WHERE.append("(")
            // The prefixes are parenthesized as a group, so the AND filters below apply to every
            // LIKE term. A % or _
            // inside a prefix also acts as a wildcard.
            WHERE.append(CHANNEL).append(" LIKE '").append(channel.replace("'", "''")).append("%'")
        }

        if (!WHERE.isBlank()) {
            // The expiry cutoff is taken once at call time and is not refreshed when the query
            // re-emits.
            WHERE.append(")").append(" AND ").append(EXPIRES_AT).append(" > ").append(System.currentTimeMillis() / 1000)
                    .append(" AND ").append(STATUS).append(" = 's'")
        }

        return cursorToSubscription(WHERE.toString())
    }

    /**
     * @return Observable containing all available subscriptions
     */
    internal fun getAllSubscriptions(): Observable<List<Subscription>> {
        // The always-true clause returns every row, including expired and canceled ones.
        return cursorToSubscription("1 = 1")
    }

    private fun cursorToSubscription(WHERE: String): Observable<List<Subscription>> {
        // The column order must match SubscriptionCursorMapper. createQuery emits once on
        // subscribe and again after each trigger on TABLE, and onErrorReturnItem turns a query
        // error into a final empty list that ends the stream.
        return db.createQuery(TABLE, "SELECT $CHANNEL, $EXPIRES_AT, $STATUS FROM $TABLE WHERE $WHERE")
                .mapToList(SubscriptionCursorMapper)
                .onErrorReturnItem(emptyList())
    }
}
