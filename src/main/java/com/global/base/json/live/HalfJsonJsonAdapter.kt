/*
 * Converts HalfJson values to and from JSON objects keyed raw_cost, type, config_id, image and
 * msg, using Moshi. fromJson reads each known key through a nullable String, Int or Long delegate
 * adapter, clears that key's bit in a mask and skips unknown keys. After the object closes, the
 * mask chooses between the plain constructor and a reflective defaults constructor, which is
 * cached in constructorRef. toJson writes all five keys in a fixed order, passing each field to
 * its delegate.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HalfJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HalfJson>() {
    /**
     * The key order sets the selectName index (0 to 4) that the branches in fromJson match, so
     * reordering keys here breaks that mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("raw_cost", "type", "config_id",
            "image", "msg")

    /**
     * One adapter serves raw_cost, image and msg.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "raw_cost")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "type")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "config_id")

    /**
     * Filled on the first incomplete object; a race between threads only repeats the lookup, since
     * either thread stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<HalfJson>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("HalfJson").append(')')
    }

    override fun fromJson(reader: JsonReader): HalfJson {
        var raw_cost: String? = null
        var type: Int? = null
        var config_id: Long? = null
        var image: String? = null
        var msg: String? = null
        // Starts with all bits set; reading the key at index i clears bit i. For example, with
        // only type and msg present, -1 and ~2 and ~16 give 0xffffffed.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    raw_cost = nullableStringAdapter.fromJson(reader)
                    // A repeated key overwrites the earlier value and clears the same bit again,
                    // so the last value wins.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    type = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    config_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five low bits cleared means every key appeared, even with a JSON null, so no default
        // is needed.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return HalfJson(
                raw_cost = raw_cost,
                type = type,
                config_id = config_id,
                image = image,
                msg = msg
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                HalfJson::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaObjectType, Long::class.javaObjectType,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Bits still set in mask0 tell the Kotlin defaults constructor which parameters take
            // HalfJson's defaults. If msg was absent, bit 4 stays set and msg gets its default.
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                raw_cost,
                type,
                config_id,
                image,
                msg,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HalfJson?) {
        // Null input is rejected, not written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("raw_cost")
        nullableStringAdapter.toJson(writer, value_.raw_cost)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.name("config_id")
        nullableLongAdapter.toJson(writer, value_.config_id)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.endObject()
    }
}
