/*
 * Payload that pairs one Device with a list of Subscription entries, serialized as JSON.
 */
package com.tickaroo.pusharoo3.sync.http

import com.squareup.moshi.JsonClass
import com.tickaroo.pusharoo3.data.Subscription

@JsonClass(generateAdapter = true)
data class SubscriptionRequest(
  val device: Device,
  val subscriptions: List<Subscription>,
)
