/*
 * Lets Moshi represent SubscriptionState as a JSON string, writing its toString() text and reading
 * it back through SubscriptionState.fromString.
 */
package com.tickaroo.pusharoo3.sync.http

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.tickaroo.pusharoo3.data.SubscriptionState

internal class MoshiSubscriptionStateAdapter {
    @ToJson
     fun toJson(state: SubscriptionState): String {
        return state.toString()
    }

    @FromJson
     fun fromJson(state: String): SubscriptionState {
        return SubscriptionState.fromString(state)
    }
}
