/*
 * Converts GalaActivityInfoJson to and from a JSON object with thirteen snake_case keys through
 * Moshi. fromJson matches each key against the options table and reads its value with the adapter
 * shared by properties of that type. Each key it sees clears one bit of mask0. When every key was
 * present it calls the constructor with named arguments; otherwise it uses a cached reflective
 * constructor that takes the mask and fills the unread parameters from their declared defaults.
 * toJson writes all thirteen keys in a fixed order through the same typed adapters.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
internal class GalaActivityInfoJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<GalaActivityInfoJson>() {
    /**
     * Order matters: selectName returns the index into this list, and that index picks both the
     * branch in fromJson and the bit it clears, so gala_id is index 0 and bit 1, and content is
     * index 12 and bit 4096.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gala_id", "room_id", "title",
        "description", "countdown", "st", "subscribe_cnt", "subscribe_status", "aspect_ratio",
        "link", "cover", "label", "content")

    /**
     * One adapter serves gala_id, room_id and countdown, with no qualifier annotations.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "gala_id")

    /**
     * Shared by the seven String properties: title, description, st, link, cover, label and
     * content.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    /**
     * Serves both subscribe_cnt and subscribe_status as boxed Int, so a null value stays null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "subscribe_cnt")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
            moshi.adapter(Float::class.javaObjectType, emptySet(), "aspect_ratio")

    /**
     * Looked up on the first object that lacks a key and reused afterwards; volatile so other
     * threads see the stored reference, and two racing first calls would only look up the same
     * constructor twice.
     */
    @Volatile
    private var constructorRef: Constructor<GalaActivityInfoJson>? = null

    /**
     * Capacity 42 is the exact length: a 21-character prefix, the 20-character class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("GalaActivityInfoJson").append(')')
    }

    override fun fromJson(reader: JsonReader): GalaActivityInfoJson {
        reader.beginObject()
        var gala_id: Long? = null
        var room_id: Long? = null
        var title: String? = null
        var description: String? = null
        var countdown: Long? = null
        var st: String? = null
        var subscribe_cnt: Int? = null
        var subscribe_status: Int? = null
        var aspect_ratio: Float? = null
        var link: String? = null
        var cover: String? = null
        var label: String? = null
        var content: String? = null
        // Starts with every bit set, and a set bit means the key was not seen, which the defaults
        // constructor reads as use the default. A repeated key overwrites the earlier value and
        // clears the same bit again.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    gala_id = nullableLongAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed on as null and not replaced by the default.
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    room_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    countdown = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    st = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    subscribe_cnt = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    subscribe_status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    aspect_ratio = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and (256.inv())
                }
                9 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (512.inv())
                }
                10 -> {
                    cover = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1024.inv())
                }
                11 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2048.inv())
                }
                12 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4096.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value, however deeply that value is nested.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8192 is -1 with the low 13 bits cleared, meaning all thirteen keys appeared. If only
        // gala_id and title appeared, mask0 is -1 with bits 1 and 4 cleared, that is -6, and the
        // reflective branch runs instead.
        if (mask0 == -8192) {
            return GalaActivityInfoJson(
                gala_id = gala_id,
                room_id = room_id,
                title = title,
                description = description,
                countdown = countdown,
                st = st,
                subscribe_cnt = subscribe_cnt,
                subscribe_status = subscribe_status,
                aspect_ratio = aspect_ratio,
                link = link,
                cover = cover,
                label = label,
                content = content
            )
        } else {
            // The parameter types are the thirteen property types in declaration order, then the
            // int mask and the marker type; any change to the class's properties must be mirrored
            // here and in the newInstance call.
            val constructorRef = this.constructorRef ?:
                    GalaActivityInfoJson::class.java.getDeclaredConstructor(java.lang.Long::class.java,
                    java.lang.Long::class.java, String::class.java, String::class.java,
                    java.lang.Long::class.java, String::class.java, java.lang.Integer::class.java,
                    java.lang.Integer::class.java, java.lang.Float::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The trailing null fills the marker slot, and the set bits in mask0 tell the
            // constructor which arguments to ignore in favour of defaults.
            return constructorRef.newInstance(gala_id,
                    room_id,
                    title,
                    description,
                    countdown,
                    st,
                    subscribe_cnt,
                    subscribe_status,
                    aspect_ratio,
                    link,
                    cover,
                    label,
                    content,
                    mask0,
                    null)
        }
    }

    /**
     * Null input is rejected rather than written as JSON null; wrapping the adapter with nullSafe
     * covers that case.
     */
    override fun toJson(writer: JsonWriter, value_: GalaActivityInfoJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its property is null; the writer drops such a pair unless
        // serializeNulls is enabled.
        writer.beginObject()
        writer.name("gala_id")
        nullableLongAdapter.toJson(writer, value_.gala_id)
        writer.name("room_id")
        nullableLongAdapter.toJson(writer, value_.room_id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("countdown")
        nullableLongAdapter.toJson(writer, value_.countdown)
        writer.name("st")
        nullableStringAdapter.toJson(writer, value_.st)
        writer.name("subscribe_cnt")
        nullableIntAdapter.toJson(writer, value_.subscribe_cnt)
        writer.name("subscribe_status")
        nullableIntAdapter.toJson(writer, value_.subscribe_status)
        writer.name("aspect_ratio")
        nullableFloatAdapter.toJson(writer, value_.aspect_ratio)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("cover")
        nullableStringAdapter.toJson(writer, value_.cover)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
