/*
 * Maps GiftSendNumJson to and from a JSON object with four Int-valued keys, all parsed and written
 * through one shared nullable Int adapter. fromJson clears one mask bit for each key it finds.
 * When all four were seen it uses the primary constructor; otherwise it reflectively calls the
 * defaults constructor with the mask, so unseen properties get their null defaults. toJson always
 * writes the four keys in declaration order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GiftSendNumJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GiftSendNumJson>() {

    /**
     * Positions 0 to 3 in this list select the when branch and the mask bit for each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "last",
        "default",
        "range_left",
        "range_right",
    )

    /**
     * Serves all four properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "last",
    )

    @Volatile
    private var constructorRef: Constructor<GiftSendNumJson>? = null

    override fun fromJson(reader: JsonReader): GiftSendNumJson {
        var last: Int? = null
        var default: Int? = null
        var rangeLeft: Int? = null
        var rangeRight: Int? = null
        // Example: input with only last and range_right clears bits 0 and 3, so mask ends at
        // 0xFFFFFFF6 and default and range_left come from the constructor's defaults.
        var mask = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are skipped along with their value, even when the value
                    // is a nested object.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    last = nullableIntAdapter.fromJson(reader)
                    mask = mask and (0xFFFFFFFF.toInt() xor (1 shl 0))
                }
                1 -> {
                    default = nullableIntAdapter.fromJson(reader)
                    mask = mask and (0xFFFFFFFF.toInt() xor (1 shl 1))
                }
                2 -> {
                    rangeLeft = nullableIntAdapter.fromJson(reader)
                    mask = mask and (0xFFFFFFFF.toInt() xor (1 shl 2))
                }
                3 -> {
                    rangeRight = nullableIntAdapter.fromJson(reader)
                    mask = mask and (0xFFFFFFFF.toInt() xor (1 shl 3))
                }
            }
        }
        reader.endObject()
        // All four properties were present, so no defaults are needed
        if (mask == 0xFFFFFFF0.toInt()) {
            return GiftSendNumJson(
                last = last,
                default = default,
                range_left = rangeLeft,
                range_right = rangeRight,
            )
        }
        // These parameter types must match the data class's defaults constructor exactly: four
        // boxed Int values, the Int mask and the marker type. Any mismatch makes
        // getDeclaredConstructor throw NoSuchMethodException.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = constructorRef ?: (GiftSendNumJson::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        )).also { constructorRef = it }
        // Values that were read are kept; only the arguments whose mask bit is still set are
        // replaced with defaults.
        return localConstructor.newInstance(last, default, rangeLeft, rangeRight, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: GiftSendNumJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, each one even when its value is null.
        writer.beginObject()
        writer.name("last")
        nullableIntAdapter.toJson(writer, value_.last)
        writer.name("default")
        nullableIntAdapter.toJson(writer, value_.default)
        writer.name("range_left")
        nullableIntAdapter.toJson(writer, value_.range_left)
        writer.name("range_right")
        nullableIntAdapter.toJson(writer, value_.range_right)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GiftSendNumJson)"
}
