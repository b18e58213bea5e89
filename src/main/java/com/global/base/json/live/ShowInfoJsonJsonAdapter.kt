/*
 * Reads and writes ShowInfoJson through Moshi, recording which of its three keys appeared in a bit
 * mask so that absent ones take the class defaults. A fully populated object is built directly;
 * any other case goes through a reflected default-argument constructor cached in a volatile field.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShowInfoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ShowInfoJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_show", "guide_msg", "detail_msg")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "is_show")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "guide_msg")

    @Volatile
    private var constructorRef: Constructor<ShowInfoJson>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ShowInfoJson").append(')')
    }

    override fun fromJson(reader: JsonReader): ShowInfoJson {
        // Starts as false, so the value passed on the mask path is never null even when the key is
        // absent.
        var is_show: Boolean? = false
        var guide_msg: String? = null
        var detail_msg: String? = null
        // Bits 0, 1 and 2 stand for is_show, guide_msg and detail_msg; each is cleared when its
        // key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    is_show = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("is_show", "is_show", reader)
                    // A JSON null for is_show throws above, so the bit is cleared only after a
                    // real boolean.
                    mask0 = mask0 and -2
                }
                1 -> {
                    guide_msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    detail_msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means bits 0 to 2 are all clear, so every key appeared and no defaults are needed.
        if (mask0 == -8) {
            return ShowInfoJson(
                    is_show!!,
                    guide_msg,
                    detail_msg
            )
        } else {
            // For input {"is_show":true}, mask0 is -2, so bits 1 and 2 stay set and this
            // constructor gives both messages their null defaults.
            val localConstructor = constructorRef ?:
                    ShowInfoJson::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                            String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            // mask0 is passed so the constructor can tell which arguments to replace with
            // defaults; the final null fills the marker parameter.
            return localConstructor.newInstance(
                    is_show,
                    guide_msg,
                    detail_msg,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null value is rejected here, and every property is written even when its value is null.
     */
    override fun toJson(writer: JsonWriter, value_: ShowInfoJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_show")
        booleanAdapter.toJson(writer, value_.is_show)
        writer.name("guide_msg")
        nullableStringAdapter.toJson(writer, value_.guide_msg)
        writer.name("detail_msg")
        nullableStringAdapter.toJson(writer, value_.detail_msg)
        writer.endObject()
    }
}
