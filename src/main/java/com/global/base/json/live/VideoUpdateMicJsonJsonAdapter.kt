/*
 * Converts VideoUpdateMicJson to and from JSON by matching six key names. fromJson reads each
 * recognised key into a local and clears that key's bit in a mask. When every key was seen it
 * calls the normal constructor; otherwise it passes the mask to a reflected default-argument
 * constructor, cached in constructorRef. toJson emits all six properties in a fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class VideoUpdateMicJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoUpdateMicJson>() {

    /**
     * Each name's position sets both its when-branch number and its mask bit (1 shl index), so
     * this list and fromJson must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("err_msg", "relation_id", "status",
            "seat_used", "seat_total", "pos")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "err_msg")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "relation_id")

    /**
     * One Int adapter is shared by status, seat_used, seat_total and pos.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "status")

    /**
     * Volatile so other threads see the cached constructor; simultaneous first calls may each do
     * the lookup, and the last store wins.
     */
    @Volatile
    private var constructorRef: Constructor<VideoUpdateMicJson>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("VideoUpdateMicJson").append(')')
    }

    override fun fromJson(reader: JsonReader): VideoUpdateMicJson {
        reader.beginObject()
        // All bits set; each key seen clears one bit, and any low bit left set marks a parameter
        // that should take its default.
        var mask = -1
        var err_msg: String? = null
        var relation_id: Long? = null
        var status: Int? = null
        var seat_used: Int? = null
        var seat_total: Int? = null
        var pos: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    err_msg = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    relation_id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    seat_used = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    seat_total = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    pos = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with the six low bits cleared, reached only when every key appeared; an
        // explicit null still counts as present.
        if (mask == 0xffffffc0.toInt()) {
            return VideoUpdateMicJson(
                    err_msg = err_msg,
                    relation_id = relation_id,
                    status = status,
                    seat_used = seat_used,
                    seat_total = seat_total,
                    pos = pos
            )
        } else {
            // Example: {"status":1,"pos":2} gives mask = -1 and not 0x4 and not 0x20 = 0xffffffdb,
            // so err_msg, relation_id, seat_used and seat_total fall back to their null defaults.
            val localConstructor: Constructor<VideoUpdateMicJson> =
                    this.constructorRef ?:
                            VideoUpdateMicJson::class.java.getDeclaredConstructor(String::class.java,
                            Long::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The final null is the DefaultConstructorMarker argument that the default-argument
            // constructor requires.
            return localConstructor.newInstance(err_msg, relation_id, status, seat_used, seat_total, pos,
                    mask, /*DefaultConstructorMarker*/null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: VideoUpdateMicJson?) {
        // Throws instead of writing a JSON null for the whole object; nullSafe() is the way to
        // allow that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("err_msg")
        nullableStringAdapter.toJson(writer, value_.err_msg)
        writer.name("relation_id")
        nullableLongAdapter.toJson(writer, value_.relation_id)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("seat_used")
        nullableIntAdapter.toJson(writer, value_.seat_used)
        writer.name("seat_total")
        nullableIntAdapter.toJson(writer, value_.seat_total)
        writer.name("pos")
        nullableIntAdapter.toJson(writer, value_.pos)
        writer.endObject()
    }
}
