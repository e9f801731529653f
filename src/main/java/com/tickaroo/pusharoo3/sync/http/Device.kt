/*
 * Describes a device with its current and previous token. The type defaults to "gcm" when it is
 * omitted.
 */
package com.tickaroo.pusharoo3.sync.http

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Device(val wastoken: String?, val token: String, val type: String = "gcm", val vendor: String?, var model: String?,
                    val os: String?, val bundleId: String?, val bundleVersion: String?)
