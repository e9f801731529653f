/*
 * Converts Device to and from a JSON object with eight string fields, using Moshi's streaming API.
 * Reading gathers each field into a local variable and records in a bit mask whether type was
 * present. It then builds the Device through a constructor found by reflection, which applies
 * Kotlin default values for parameters whose mask bit is set. That constructor is cached in a
 * volatile field, so the lookup normally runs once per adapter. Writing emits all eight keys in a
 * fixed order.
 */
package com.tickaroo.pusharoo3.sync.http

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DeviceJsonAdapter(moshi: Moshi) : JsonAdapter<Device>() {
    private val options: JsonReader.Options

    private val nullableStringAdapter: JsonAdapter<String?>

    /**
     * Serves token and type, the two non-null properties; a null it returns while reading is
     * turned into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String>

    @Volatile
    private var constructorRef: Constructor<Device>? = null

    init {
        this.options = JsonReader.Options.of(
            "wastoken", "token", "type", "vendor", "model", "os", "bundleId", "bundleVersion"
        )
        this.nullableStringAdapter = moshi.adapter<String?>(String::class.java, setOf(), "wastoken")
        this.stringAdapter = moshi.adapter<String>(String::class.java, setOf(), "token")
    }

    override fun toString(): String {
        val sb = StringBuilder(28)
        sb.append("GeneratedJsonAdapter(").append("Device").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): Device {
        var wastoken: String? = null
        // These start as null so that a missing key can be detected after the loop.
        var token: String? = null
        var type: String? = null
        var vendor: String? = null
        var model: String? = null
        var os: String? = null
        var bundleId: String? = null
        var bundleVersion: String? = null
        // A set bit tells the defaults constructor to use that parameter's default. All bits start
        // set, but only type declares a default, and only its bit is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the order of names in options, and a repeated key overwrites the
            // earlier value.
            when (reader.selectName(this.options)) {
                0 -> {
                    wastoken = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    token = stringAdapter.fromJson(reader)
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader)
                    }
                }
                2 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    // Clear the default-value bit for "type" since it was present
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    vendor = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    model = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    os = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    bundleId = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    bundleVersion = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor = this.constructorRef
        if (localConstructor == null) {
            // The signature is the eight String parameters, then the int mask and the marker,
            // which matches the defaults constructor Kotlin generates for Device.
            constructorRef = Device::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it };

        }
        // An absent token throws missingProperty before construction. An absent type is passed as
        // null with its mask bit still set, so the constructor substitutes "gcm". The trailing
        // null fills the marker slot.
        return constructorRef!!.newInstance(
                wastoken,
                token ?: throw Util.missingProperty("token", "token", reader),
                type,
                vendor,
                model,
                os,
                bundleId,
                bundleVersion,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: Device?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in declaration order, whatever order they were read in. Null
        // nullable values go through nullableStringAdapter, and the writer's null settings decide
        // whether they appear.
        writer.beginObject()
        writer.name("wastoken")
        this.nullableStringAdapter.toJson(writer, value.wastoken)
        writer.name("token")
        this.stringAdapter.toJson(writer, value.token)
        writer.name("type")
        this.stringAdapter.toJson(writer, value.type)
        writer.name("vendor")
        this.nullableStringAdapter.toJson(writer, value.vendor)
        writer.name("model")
        this.nullableStringAdapter.toJson(writer, value.model)
        writer.name("os")
        this.nullableStringAdapter.toJson(writer, value.os)
        writer.name("bundleId")
        this.nullableStringAdapter.toJson(writer, value.bundleId)
        writer.name("bundleVersion")
        this.nullableStringAdapter.toJson(writer, value.bundleVersion)
        writer.endObject()
    }
}
