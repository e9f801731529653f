/*
 * Request body pairing a Device with an includeCancelled flag and an offset.
 */
package com.tickaroo.pusharoo3.sync.http

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SubscriptionListRequest(
        val device: Device,
        val includeCancelled: Boolean,
        val offset: Int
)
