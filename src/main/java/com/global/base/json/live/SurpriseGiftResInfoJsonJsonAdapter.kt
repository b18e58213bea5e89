/*
 * Converts SurpriseGiftResInfoJson to and from a JSON object, handing each value to a nullable
 * Long, String or Int adapter taken from Moshi at construction. fromJson walks the keys and
 * records in a bit mask which of the six fields appeared. From that mask it either calls the
 * primary constructor or a reflective constructor that fills absent fields with their declared
 * defaults. toJson writes all six keys in a fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SurpriseGiftResInfoJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SurpriseGiftResInfoJson>() {
    /**
     * Key order fixes the indices that selectName returns, so the when branches 0 to 5 must keep
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mid", "avatar", "name",
            "res_type", "diamonds", "diamond_icon")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
            "mid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "avatar")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "res_type")

    /**
     * Looked up on the first object that lacks a key and reused afterwards; volatile makes the
     * cached reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<SurpriseGiftResInfoJson>? = null

    /**
     * Capacity 45 is the exact length of the result: 21 + 23 + 1 characters.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SurpriseGiftResInfoJson").append(')') }

    override fun fromJson(reader: JsonReader): SurpriseGiftResInfoJson {
        var mid: Long? = null
        var avatar: String? = null
        var name: String? = null
        var res_type: Int? = null
        var diamonds: Int? = null
        var diamond_icon: String? = null
        // Starts with every bit set. Bit n is cleared when the key at options index n is read,
        // even if its value is JSON null, so an explicit null overrides the default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values; a repeated known key is
                    // read again and its last value wins.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mid = this.nullableLongAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    avatar = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    res_type = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    diamonds = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and (16.inv())
                }
                5 -> {
                    diamond_icon = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (32.inv())
                }
            }
        }
        reader.endObject()
        // -64 has exactly the low six bits clear, meaning every key appeared. Example: input
        // holding only mid and name leaves -1 & ~1 & ~4 = -6, so the else branch runs.
        return if (mask == -64) {
            SurpriseGiftResInfoJson(
                     mid = mid,
                     avatar = avatar,
                     name = name,
                     res_type = res_type,
                     diamonds = diamonds,
                     diamond_icon = diamond_icon
                        )
        } else {
            // The constructor takes the six fields, then the mask as a primitive int, then a
            // marker; each bit still set tells it to use that parameter's default.
            val localConstructor: Constructor<SurpriseGiftResInfoJson> = this.constructorRef ?:
            SurpriseGiftResInfoJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            localConstructor.newInstance(
                     mid,
                     avatar,
                     name,
                     res_type,
                     diamonds,
                     diamond_icon,
                     mask,
                    null
            )
        }
    }

    /**
     * Null field values are handed to the writer as nulls, so whether they appear in the output
     * follows the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SurpriseGiftResInfoJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mid")
        this.nullableLongAdapter.toJson(writer, value_.mid)
        writer.name("avatar")
        this.nullableStringAdapter.toJson(writer, value_.avatar)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("res_type")
        this.nullableIntAdapter.toJson(writer, value_.res_type)
        writer.name("diamonds")
        this.nullableIntAdapter.toJson(writer, value_.diamonds)
        writer.name("diamond_icon")
        this.nullableStringAdapter.toJson(writer, value_.diamond_icon)
        writer.endObject()
    }
}
