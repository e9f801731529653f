/*
 * Reads and writes a SubscriptionListRequest as a JSON object with the keys device,
 * includeCancelled and offset. The Moshi instance passed in supplies one adapter per property
 * type, and those are fetched once when the adapter is built. fromJson scans the object key by key
 * and passes each value to the matching adapter. It builds the request only after the object
 * closes, and only if all three keys held non-null values. toJson writes the same three keys back
 * in a fixed order.
 */
package com.tickaroo.pusharoo3.sync.http

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SubscriptionListRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubscriptionListRequest>() {
  /**
   * Each key's index here is what selectName returns, so the when branches in fromJson depend on
   * this order: 0 is device, 1 is includeCancelled and 2 is offset.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("device", "includeCancelled",
      "offset")

  private val deviceAdapter: JsonAdapter<Device> = moshi.adapter(Device::class.java, emptySet(),
      "device")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "includeCancelled")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "offset")

  /**
   * The capacity of 45 is the exact length of the result: 21 characters for the prefix, 23 for the
   * type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SubscriptionListRequest").append(')') }

  override fun fromJson(reader: JsonReader): SubscriptionListRequest {
    // These locals stay null until their key is read, so a null after the loop means the key never
    // appeared.
    var device: Device? = null
    var includeCancelled: Boolean? = null
    var offset: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once with both the property name and the JSON name. A
        // repeated key simply overwrites the earlier value, so the last one wins.
        0 -> device = deviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device",
            reader)
        1 -> includeCancelled = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("includeCancelled", "includeCancelled", reader)
        2 -> offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped as a name and then a value, so extra fields in the input do
          // not fail the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in declaration order, so {"device":{},"offset":0} throws for
    // includeCancelled.
    return SubscriptionListRequest(
        device = device ?: throw Util.missingProperty("device", "device", reader),
        includeCancelled = includeCancelled ?: throw Util.missingProperty("includeCancelled",
            "includeCancelled", reader),
        offset = offset ?: throw Util.missingProperty("offset", "offset", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SubscriptionListRequest?) {
    // A null value is rejected; callers who need null output must wrap the adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in declaration order, whatever order they had when read.
    writer.beginObject()
    writer.name("device")
    deviceAdapter.toJson(writer, value.device)
    writer.name("includeCancelled")
    booleanAdapter.toJson(writer, value.includeCancelled)
    writer.name("offset")
    intAdapter.toJson(writer, value.offset)
    writer.endObject()
  }
}
