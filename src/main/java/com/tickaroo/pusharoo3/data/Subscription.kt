/*
 * Models one channel's subscription as an immutable value. The companion factories build
 * subscribed or canceled instances, and revert flips the state while keeping the channel and
 * expiry. The adapter reads and writes the state field under the JSON key "status".
 */
package com.tickaroo.pusharoo3.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmStatic

/**
 * Subscription state
 *
 * - Channel
 * - Subscribed / cancelled
 * - Expiry timestamp
 */
@JsonClass(generateAdapter = true) data class Subscription(
    val channel: String,
    // At most MAX_EXPIRES_AT
    val expiresAt: Long,
    @Json(name = "status") val state: SubscriptionState
) {

  override fun toString(): String = "Subscription(channel='$channel', expiresAt=$expiresAt, state=$state)"

  companion object {
    // 2^32 - 1
    const val MAX_EXPIRES_AT = 4294967295L

    @JvmStatic
    fun subscribe(
      channel: String,
      expiresAt: Long = MAX_EXPIRES_AT
    ): Subscription {
      // Only the upper bound is checked, so any value up to MAX_EXPIRES_AT is accepted, zero and
      // negatives included.
      if (expiresAt > MAX_EXPIRES_AT) {
        throw IllegalArgumentException(
            "Expires at timestamp must be <= $MAX_EXPIRES_AT, but was $expiresAt > $MAX_EXPIRES_AT"
        )
      }

      return Subscription(channel, expiresAt, SubscriptionState.SUBSCRIBED)
    }

    @JvmStatic fun cancel(subscription: Subscription): Subscription =
      Subscription(subscription.channel, subscription.expiresAt, SubscriptionState.CANCELED)

    @JvmStatic
    fun cancel(channel: String) = Subscription(channel, MAX_EXPIRES_AT, SubscriptionState.CANCELED)

    @JvmStatic
    fun revert(subscription: Subscription): Subscription =
      Subscription(subscription.channel, subscription.expiresAt, subscription.state.revertedState)
  }
}
