/*
 * Converts SubscriptionRequest to and from a JSON object holding a device and a subscriptions
 * array. Adapters for Device and for a parameterized List of Subscription come from the Moshi
 * instance at construction. fromJson records each known key in a nullable local and skips any
 * other key. It throws when a value is null or when a key is still missing once the object has
 * closed. toJson writes device and then subscriptions.
 */
package com.tickaroo.pusharoo3.sync.http

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.tickaroo.pusharoo3.data.Subscription

class SubscriptionRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubscriptionRequest>() {
  /**
   * Index 0 is device and index 1 is subscriptions, which is the order the when branches in
   * fromJson expect.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("device", "subscriptions")

  private val deviceAdapter: JsonAdapter<Device> = moshi.adapter(Device::class.java, emptySet(),
      "device")

  private val listOfSubscriptionAdapter: JsonAdapter<List<Subscription>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Subscription::class.java),
      emptySet(), "subscriptions")

  /**
   * The capacity of 41 is 21 prefix characters, 19 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SubscriptionRequest").append(')') }

  override fun fromJson(reader: JsonReader): SubscriptionRequest {
    var device: Device? = null
    var subscriptions: List<Subscription>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here fails at once, which is kept apart from an absent key that is reported
        // after the loop.
        0 -> device = deviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device",
            reader)
        1 -> subscriptions = listOfSubscriptionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("subscriptions", "subscriptions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the value of an unrecognised key are skipped, so the reader stays
          // aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in declaration order, so when both keys are missing the error names device.
    return SubscriptionRequest(
        device = device ?: throw Util.missingProperty("device", "device", reader),
        subscriptions = subscriptions ?: throw Util.missingProperty("subscriptions",
            "subscriptions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SubscriptionRequest?) {
    // Null values need the nullSafe() wrapper; this adapter itself never writes JSON null for the
    // whole object.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("device")
    deviceAdapter.toJson(writer, value.device)
    writer.name("subscriptions")
    listOfSubscriptionAdapter.toJson(writer, value.subscriptions)
    writer.endObject()
  }
}
