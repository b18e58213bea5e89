/*
 * Reads and writes GalaCompleteNoticeJson as a JSON object with a single optional gala_id key.
 * fromJson clears bit 1 of mask0 when the key appears. Without the key it builds the object
 * through a cached reflective constructor that applies the null default.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
internal class GalaCompleteNoticeJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<GalaCompleteNoticeJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("gala_id")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "gala_id")

    @Volatile
    private var constructorRef: Constructor<GalaCompleteNoticeJson>? = null

    /**
     * 44 is the exact length: a 21-character prefix, the 22-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("GalaCompleteNoticeJson").append(')')
    }

    override fun fromJson(reader: JsonReader): GalaCompleteNoticeJson {
        reader.beginObject()
        var gala_id: Long? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    gala_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 1 cleared, meaning gala_id was present, even as JSON null. With no
        // key, mask0 stays -1 and the defaults constructor gives gala_id its default of null.
        if (mask0 == -2) {
            return GalaCompleteNoticeJson(
                gala_id = gala_id
            )
        } else {
            // Looked up once and kept in the volatile field; its signature is Long, then the int
            // mask, then the marker type.
            val constructorRef = this.constructorRef ?:
                    GalaCompleteNoticeJson::class.java.getDeclaredConstructor(java.lang.Long::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return constructorRef.newInstance(gala_id,
                    mask0,
                    null)
        }
    }

    /**
     * A null value throws here; nullSafe is needed to write JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: GalaCompleteNoticeJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gala_id")
        nullableLongAdapter.toJson(writer, value_.gala_id)
        writer.endObject()
    }
}
