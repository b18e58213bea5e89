/*
 * Converts PkRoomAdRequestJson to and from JSON objects with the keys mid, count_down, avatar and
 * name, using shared Moshi adapters for nullable Int and String values. fromJson accepts the keys
 * in any order and records in a bitmask which ones it saw. It then calls the plain constructor, or
 * a cached reflective constructor that gives absent keys their defaults. toJson writes the four
 * keys in a fixed order.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PkRoomAdRequestJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PkRoomAdRequestJson>() {
    /**
     * selectName returns this list's index (mid 0 through name 3), or -1 for any other key, so the
     * when branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mid", "count_down", "avatar",
        "name")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "mid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "avatar")

    @Volatile
    private var constructorRef: Constructor<PkRoomAdRequestJson>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PkRoomAdRequestJson").append(')')
    }

    override fun fromJson(reader: JsonReader): PkRoomAdRequestJson {
        var mid: Int? = null
        var countDown: Int? = null
        var avatar: String? = null
        var name: String? = null
        // Every bit starts set, and each key clears its own bit (mid bit 0 up to name bit 3), so a
        // bit still set means that key was absent. A repeated key overwrites the value and clears
        // the same bit again.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mid = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    countDown = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Equal only when all four keys were read; reading just mid and avatar leaves 0xfffffffa,
        // which takes the reflective path.
        if (mask == 0xfffffff0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return PkRoomAdRequestJson(
                mid = mid,
                count_down = countDown,
                avatar = avatar,
                name = name
            )
        } else {
            val localConstructor: Constructor<PkRoomAdRequestJson>? = this.constructorRef
            val constructor = localConstructor ?: PkRoomAdRequestJson::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask fills the Int parameter of Kotlin's default-argument constructor, which
            // uses the default for every set bit; the trailing null fills the marker parameter.
            return constructor.newInstance(mid, countDown, avatar, name, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PkRoomAdRequestJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mid")
        nullableIntAdapter.toJson(writer, value_.mid)

        writer.name("count_down")
        nullableIntAdapter.toJson(writer, value_.count_down)

        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.endObject()
    }
}
