/*
 * Converts SubscriptionListResponse to and from JSON. The property subscriptions lives under the
 * JSON key items, and an integer limit sits beside it. A list adapter for Subscription is built
 * from the Moshi instance using a parameterized List type. fromJson fills nullable locals while it
 * scans the keys and throws if either one stays unset. toJson writes items and then limit.
 */
package com.tickaroo.pusharoo3.sync.http

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.tickaroo.pusharoo3.data.Subscription

class SubscriptionListResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubscriptionListResponse>() {
  /**
   * The indices line up with the when branches: 0 is items and 1 is limit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "limit")

  private val listOfSubscriptionAdapter: JsonAdapter<List<Subscription>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Subscription::class.java),
      emptySet(), "subscriptions")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "limit")

  /**
   * The capacity of 46 is 21 prefix characters plus 24 for the type name plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SubscriptionListResponse").append(')') }

  override fun fromJson(reader: JsonReader): SubscriptionListResponse {
    var subscriptions: List<Subscription>? = null
    var limit: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error messages give both the Kotlin name subscriptions and the JSON name items so a
        // mismatch can be traced.
        0 -> subscriptions = listOfSubscriptionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("subscriptions", "items", reader)
        1 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed whole so the loop can continue.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty items array is accepted; only an absent or null one throws.
    return SubscriptionListResponse(
        subscriptions = subscriptions ?: throw Util.missingProperty("subscriptions", "items",
            reader),
        limit = limit ?: throw Util.missingProperty("limit", "limit", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SubscriptionListResponse?) {
    // A null value is rejected here rather than written out as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfSubscriptionAdapter.toJson(writer, value.subscriptions)
    writer.name("limit")
    intAdapter.toJson(writer, value.limit)
    writer.endObject()
  }
}
