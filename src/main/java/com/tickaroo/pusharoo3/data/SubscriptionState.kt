/*
 * Two-valued subscription state whose toString yields the short codes "s" and "c". fromString
 * reverses that mapping and throws IllegalArgumentException for any other string.
 */
package com.tickaroo.pusharoo3.data

import kotlin.jvm.JvmStatic

enum class SubscriptionState {
  SUBSCRIBED,
  CANCELED;

  val revertedState: SubscriptionState
    get() {
      // Applying this twice returns the original state.
      return if (this == SUBSCRIBED) CANCELED else SUBSCRIBED
    }

  override fun toString(): String = when (this) {
    SUBSCRIBED -> "s"
    CANCELED -> "c"
  }

  companion object {
    @JvmStatic fun fromString(str: String): SubscriptionState {
      return when (str) {
        "s" -> SUBSCRIBED
        "c" -> CANCELED
        else -> throw IllegalArgumentException("'$str' is not a valid state")
      }
    }
  }
}
