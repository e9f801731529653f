/*
 * Holds the JSON field activatePushV3, a nullable list of strings, as chars.
 */
package com.tickaroo.pusharoo3.sync.apiversion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ActivatePush(@param:Json(name = "activatePushV3") val chars: List<String>?)
