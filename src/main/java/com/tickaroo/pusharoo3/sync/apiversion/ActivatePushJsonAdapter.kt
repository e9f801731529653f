/*
 * Reads and writes ActivatePush as a JSON object with the single key activatePushV3, using Moshi's
 * streaming reader and writer. The constructor builds a name lookup table and gets a
 * list-of-strings adapter from the given Moshi instance. Both fromJson and toJson then hand the
 * list value to that adapter. Any other key is skipped when reading.
 */
package com.tickaroo.pusharoo3.sync.apiversion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ActivatePushJsonAdapter(moshi: Moshi) : JsonAdapter<ActivatePush>() {
    private val options: JsonReader.Options

    private val nullableListOfStringAdapter: JsonAdapter<List<String>>

    init {
        // selectName returns 0 for activatePushV3 and -1 for any other key.
        this.options = JsonReader.Options.of("activatePushV3")
        this.nullableListOfStringAdapter = moshi.adapter<List<String>>(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), setOf(), "chars"
        )
    }

    override fun toString(): String {
        val sb = StringBuilder(34)
        sb.append("GeneratedJsonAdapter(").append("ActivatePush").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): ActivatePush {
        var chars: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> chars = this.nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appears, chars stays null, and a repeated key keeps its last value.
        return ActivatePush(chars)
    }

    override fun toJson(writer: JsonWriter, value: ActivatePush?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("activatePushV3")
        this.nullableListOfStringAdapter.toJson(writer, value.chars)
        writer.endObject()
    }
}
