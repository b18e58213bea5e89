/*
 * Maps GalaEntryInfoJson to and from a JSON object with the keys gala_id, entry_title, status and
 * is_active, each handled by the Moshi adapter for its boxed type. fromJson clears one bit of
 * mask0 per key it reads, so the mask records which keys appeared. Only a full set uses the
 * constructor directly; any gap goes through a cached reflective constructor that fills the rest
 * from their null defaults. toJson writes the four keys in the same order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
internal class GalaEntryInfoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GalaEntryInfoJson>() {
    /**
     * The index order is the contract with fromJson; for example, status is index 2 and clears bit
     * 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gala_id", "entry_title",
        "status", "is_active")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "gala_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "entry_title")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "status")

    /**
     * A boxed Boolean lets a missing or null is_active stay null rather than become false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_active")

    @Volatile
    private var constructorRef: Constructor<GalaEntryInfoJson>? = null

    /**
     * 39 is the exact length: a 21-character prefix, the 17-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("GalaEntryInfoJson").append(')')
    }

    override fun fromJson(reader: JsonReader): GalaEntryInfoJson {
        reader.beginObject()
        var gala_id: Long? = null
        var entry_title: String? = null
        var status: Int? = null
        var is_active: Boolean? = null
        // All bits set means nothing has been read yet. Reading gala_id and is_active clears bits
        // 1 and 8, which leaves -10.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    gala_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    entry_title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    is_active = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 1, 2, 4 and 8 cleared, so all four keys appeared.
        if (mask0 == -16) {
            return GalaEntryInfoJson(
                gala_id = gala_id,
                entry_title = entry_title,
                status = status,
                is_active = is_active
            )
        } else {
            // The signature lists the four property types, then the int mask and the marker. Every
            // default here is null, so this path builds the same object as passing the unread
            // nulls directly.
            val constructorRef = this.constructorRef ?:
                    GalaEntryInfoJson::class.java.getDeclaredConstructor(java.lang.Long::class.java,
                    String::class.java, java.lang.Integer::class.java, java.lang.Boolean::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return constructorRef.newInstance(gala_id,
                    entry_title,
                    status,
                    is_active,
                    mask0,
                    null)
        }
    }

    /**
     * A null object throws, while null properties are handed to the writer, which omits them
     * unless serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, value_: GalaEntryInfoJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gala_id")
        nullableLongAdapter.toJson(writer, value_.gala_id)
        writer.name("entry_title")
        nullableStringAdapter.toJson(writer, value_.entry_title)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("is_active")
        nullableBooleanAdapter.toJson(writer, value_.is_active)
        writer.endObject()
    }
}
