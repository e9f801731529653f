/*
 * Converts a Subscription to and from a JSON object with the keys channel, expiresAt and status,
 * handing each field to an adapter obtained from the Moshi instance. fromJson collects the fields,
 * in any order, into nullable locals and builds the Subscription once the object ends. toJson
 * writes the three keys in a fixed order.
 */
package com.tickaroo.pusharoo3.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<Subscription>() {
    /**
     * selectName returns indexes 0, 1 and 2 in this order, and they must match the branches in
     * fromJson, so the order here must not change.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channel", "expiresAt",
            "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "channel")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
            emptySet(), "expiresAt")

    private val subscriptionStateAdapter: JsonAdapter<SubscriptionState> =
            moshi.adapter<SubscriptionState>(SubscriptionState::class.java, emptySet(), "state")

    override fun toString(): String = "GeneratedJsonAdapter(Subscription)"

    override fun fromJson(reader: JsonReader): Subscription {
        var channel: String? = null
        var expiresAt: Long? = null
        var state: SubscriptionState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input overwrites its earlier value. An explicit JSON null for
            // a known key throws at once and names the JSON key, for example status for the state
            // property.
            when (reader.selectName(options)) {
                0 -> channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel", "channel", reader)
                1 -> expiresAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresAt", "expiresAt", reader)
                2 -> state = subscriptionStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the object leaves its local null and throws missingProperty here, so
        // all three keys are required.
        return Subscription(
                channel ?: throw Util.missingProperty("channel", "channel", reader),
                expiresAt ?: throw Util.missingProperty("expiresAt", "expiresAt", reader),
                state ?: throw Util.missingProperty("state", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Subscription?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel")
        stringAdapter.toJson(writer, value.channel)
        writer.name("expiresAt")
        longAdapter.toJson(writer, value.expiresAt)
        writer.name("status")
        subscriptionStateAdapter.toJson(writer, value.state)
        writer.endObject()
    }
}
