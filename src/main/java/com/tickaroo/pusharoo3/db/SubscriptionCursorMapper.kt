/*
 * Turns one cursor row into a Subscription by reading columns by position, so the query must
 * select channel, expiresAt and status in that order.
 */
package com.tickaroo.pusharoo3.db

import android.database.Cursor
import com.tickaroo.pusharoo3.data.Subscription
import com.tickaroo.pusharoo3.data.SubscriptionState
import io.reactivex.functions.Function
import kotlin.math.max

internal object SubscriptionCursorMapper : Function<Cursor, Subscription> {

    override fun apply(cursor: Cursor): Subscription {
        val channel = cursor.getString(0)
        // A negative stored expiry is clamped to zero.
        val expiresAt = max(cursor.getLong(1), 0L)
        val state = cursor.getString(2)

        return Subscription(channel, expiresAt, SubscriptionState.fromString(state))
    }

}
