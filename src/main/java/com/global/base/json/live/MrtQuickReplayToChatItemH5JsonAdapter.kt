/*
 * Converts MrtQuickReplayToChatItemH5 to and from a JSON object keyed user_id, user_avatar,
 * user_gender and user_name. fromJson reads the id through a nullable Long adapter and the three
 * strings through one shared string adapter. It clears a mask bit for each key seen and skips
 * unknown keys. A full set of keys builds the object directly; otherwise the reflective
 * default-argument constructor, found once and cached, fills the absent fields with null. toJson
 * writes the four keys back in the same order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MrtQuickReplayToChatItemH5JsonAdapter(
    moshi: Moshi
) : JsonAdapter<MrtQuickReplayToChatItemH5>() {
    /**
     * Indices 0 to 3 follow this order and map to the mask bits 0x1, 0x2, 0x4 and 0x8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "user_avatar",
        "user_gender", "user_name")

    /**
     * The boxed Java type of Long is requested so that a JSON null can come back as null for the
     * Long? field.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "user_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "user_avatar")

    @Volatile
    private var constructorRef: Constructor<MrtQuickReplayToChatItemH5>? = null

    /**
     * 48 is 21 for the prefix, 26 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("MrtQuickReplayToChatItemH5")
                    .append(')') }

    override fun fromJson(reader: JsonReader): MrtQuickReplayToChatItemH5 {
        var user_id: Long? = null
        var user_avatar: String? = null
        var user_gender: String? = null
        var user_name: String? = null
        // All bits start set, and bit n being set means that key n has not been read yet.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    user_id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    user_avatar = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    user_gender = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    user_name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF0 means bits 0 to 3 were all cleared. An object with only user_id and user_name
        // clears bits 0 and 3, giving 0xFFFFFFF6, so the reflective path runs and user_avatar and
        // user_gender default to null.
        if (mask == 0xFFFFFFF0.toInt()) {
            return MrtQuickReplayToChatItemH5(
                user_id = user_id,
                user_avatar = user_avatar,
                user_gender = user_gender,
                user_name = user_name
            )
        } else {
            val localConstructor: Constructor<MrtQuickReplayToChatItemH5> = this.constructorRef ?:
                    MrtQuickReplayToChatItemH5::class.java.getDeclaredConstructor(
                            Long::class.javaObjectType, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The mask tells the synthetic constructor which parameters to replace with their
            // defaults, and the trailing null fills the marker slot.
            return localConstructor.newInstance(
                user_id,
                user_avatar,
                user_gender,
                user_name,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MrtQuickReplayToChatItemH5?) {
        // Null is rejected, so a caller that needs to write null wraps this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        nullableLongAdapter.toJson(writer, value_.user_id)
        writer.name("user_avatar")
        nullableStringAdapter.toJson(writer, value_.user_avatar)
        writer.name("user_gender")
        nullableStringAdapter.toJson(writer, value_.user_gender)
        writer.name("user_name")
        nullableStringAdapter.toJson(writer, value_.user_name)
        writer.endObject()
    }
}
