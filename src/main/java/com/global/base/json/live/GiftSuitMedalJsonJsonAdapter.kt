/*
 * Converts GiftSuitMedalJson to and from JSON with Moshi. fromJson matches each key by its index
 * in options and records in a bit mask which fields arrived. It then calls either the primary
 * constructor or a reflectively found defaults constructor that fills in the missing fields.
 * toJson writes all four keys in a fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class GiftSuitMedalJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GiftSuitMedalJson>() {

    /**
     * selectName returns the position of a name in this list, so the order here must match the
     * when branches and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "img",
        "avatar",
        "level",
        "max_level"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "img"
    )

    /**
     * The boxed Integer type lets level and max_level read and write JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "level"
    )

    /**
     * Caches the reflective constructor lookup after its first use. Because the field is volatile,
     * other threads see the stored value.
     */
    @Volatile
    private var constructorRef: Constructor<GiftSuitMedalJson>? = null

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("GiftSuitMedalJson").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): GiftSuitMedalJson? {
        var img: String? = null
        var avatar: String? = null
        var level: Int? = null
        var max_level: Int? = null
        // Each bit marks a parameter still missing from the JSON and to be filled with its default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    img = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    level = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    max_level = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Keys not in options are consumed together with their values and then
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all four keys are read, the low four bits are cleared and -1 becomes -16, so the
        // plain constructor is used. For example, reading only img and level leaves -6, with bits
        // 2 and 8 still set.
        return if (mask0 == -16) {
            GiftSuitMedalJson(
                img = img,
                avatar = avatar,
                level = level,
                max_level = max_level
            )
        } else {
            val localConstructor: Constructor<GiftSuitMedalJson> =
                this.constructorRef ?: GiftSuitMedalJson::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Set bits in mask0 tell the Kotlin defaults constructor which arguments to replace
            // with their declared defaults. The final null fills the marker parameter.
            localConstructor.newInstance(
                img,
                avatar,
                level,
                max_level,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GiftSuitMedalJson?) {
        // A null value is rejected here, so writing null requires the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("img")
        nullableStringAdapter.toJson(writer, value_.img)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.name("level")
        nullableIntAdapter.toJson(writer, value_.level)
        writer.name("max_level")
        nullableIntAdapter.toJson(writer, value_.max_level)
        writer.endObject()
    }
}
