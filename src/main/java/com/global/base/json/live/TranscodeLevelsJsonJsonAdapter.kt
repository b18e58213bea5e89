/*
 * Serializes TranscodeLevelsJson as a JSON object with the keys "user_id", "width" and "height".
 * One string adapter and one shared Int adapter, both taken from Moshi at construction, handle the
 * values. fromJson records which of the three keys were present in a mask. It then either builds
 * the object directly or goes through the cached defaults constructor, and toJson writes the keys
 * in declaration order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TranscodeLevelsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<TranscodeLevelsJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "width", "height")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "user_id")

    /**
     * The same adapter reads and writes both width and height, since they share the type.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "width")

    @Volatile
    private var constructorRef: Constructor<TranscodeLevelsJson>? = null

    /**
     * The capacity of 41 equals the length of the finished text: 21 for the prefix, 19 for the
     * class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("TranscodeLevelsJson").append(')') }

    override fun fromJson(reader: JsonReader): TranscodeLevelsJson {
        var result: TranscodeLevelsJson? = null
        reader.beginObject()

        var user_id: String? = null
        var width: Int? = null
        var height: Int? = null
        // Three fields use bits 0, 1 and 2, which are cleared as user_id, width and height are
        // read.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    user_id = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    width = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    // A value that is not a whole number fails inside the Int adapter, and that
                    // error ends this read.
                    height = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }

        reader.endObject()
        // 0xFFFFFFF8 means all three low bits are cleared; if width is missing the mask is
        // 0xFFFFFFFA, which falls through to the defaults constructor.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            result = TranscodeLevelsJson(
                user_id = user_id,
                width = width,
                height = height
            )
        } else {
            // The reflective parameter list must match the field order exactly, followed by the
            // primitive int mask and the marker class.
            val localConstructor: Constructor<TranscodeLevelsJson> = this.constructorRef ?:
            TranscodeLevelsJson::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The trailing null fills the marker parameter, which is only there to give the
            // constructor a distinct signature.
            result = localConstructor.newInstance(
                user_id,
                width,
                height,
                mask0,
                null
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: TranscodeLevelsJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value_.user_id)

        writer.name("width")
        nullableIntAdapter.toJson(writer, value_.width)

        writer.name("height")
        nullableIntAdapter.toJson(writer, value_.height)
        writer.endObject()
    }
}
