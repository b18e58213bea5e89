/*
 * Converts GiftBadgeJson to and from JSON objects using Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed name table and passes the value to one of three
 * delegate adapters. It also records in a bitmask which properties appeared. toJson writes the ten
 * properties back in the same order. The delegate adapters come from the Moshi instance once, at
 * construction, and a reflective constructor is cached after its first use.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GiftBadgeJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GiftBadgeJson>() {

    /**
     * Each name's position is the index selectName returns, so this order must match both the when
     * branches in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "msg", "left_avatar", "left_frame", "right_avatar",
        "right_frame", "status", "title", "suit_medal", "pag_url", "jump_scheme"
    )

    /**
     * Shared by all eight String properties; because it is nullable, a JSON null becomes a Kotlin
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "msg")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    private val nullableListOfGiftSuitMedalJsonAdapter: JsonAdapter<List<GiftSuitMedalJson>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, GiftSuitMedalJson::class.java),
            emptySet(),
            "suit_medal"
        )

    /**
     * Filled on the first read that lacks some property. Volatile so other threads see the cached
     * value; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GiftBadgeJson>? = null

    /**
     * The capacity 35 is the exact length of the appended text.
     */
    override fun toString(): String =
        StringBuilder(35).append("GeneratedJsonAdapter(GiftBadgeJson)").toString()

    /**
     * Builds a new object on every call. Keys may come in any order, and a repeated key keeps its
     * last value.
     */
    override fun fromJson(reader: JsonReader): GiftBadgeJson {
        reader.beginObject()
        // Each bit cleared marks a property present in the JSON; set bits fall back to defaults
        var mask0 = -1
        var msg: String? = null
        var left_avatar: String? = null
        var left_frame: String? = null
        var right_avatar: String? = null
        var right_frame: String? = null
        var status: Int? = null
        var title: String? = null
        var suit_medal: List<GiftSuitMedalJson>? = null
        var pag_url: String? = null
        var jump_scheme: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the key counts as present and
                    // its value stays null.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    left_avatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    left_frame = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    right_avatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    right_frame = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    suit_medal = nullableListOfGiftSuitMedalJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    pag_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    jump_scheme = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                -1 -> {
                    // selectName gave -1 for a key not in options, so the name and its whole
                    // value, nested or not, are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All ten properties were read, so the primary constructor can be used directly
        if (mask0 == -1024) {
            // -1024 is -1 with its low ten bits cleared, one per property. A payload with only msg
            // and status leaves -1 & ~0x1 & ~0x20 = -34 and takes the reflective path below.
            return GiftBadgeJson(
                msg = msg,
                left_avatar = left_avatar,
                left_frame = left_frame,
                right_avatar = right_avatar,
                right_frame = right_frame,
                status = status,
                title = title,
                suit_medal = suit_medal,
                pag_url = pag_url,
                jump_scheme = jump_scheme
            )
        }

        // Looks up Kotlin's default-argument constructor, which takes the ten property types, then
        // an int mask and a marker type. status uses the boxed Integer to match its nullable
        // parameter.
        val localConstructor: Constructor<GiftBadgeJson> = this.constructorRef
            ?: GiftBadgeJson::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaObjectType, String::class.java, List::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Parameters whose mask bit is still set get their declared default, which is null for all
        // ten. The trailing null fills the marker slot.
        return localConstructor.newInstance(
            msg, left_avatar, left_frame, right_avatar, right_frame,
            status, title, suit_medal, pag_url, jump_scheme, mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: GiftBadgeJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All ten names are always written; whether a null property is emitted or dropped depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.name("left_avatar")
        nullableStringAdapter.toJson(writer, value_.left_avatar)
        writer.name("left_frame")
        nullableStringAdapter.toJson(writer, value_.left_frame)
        writer.name("right_avatar")
        nullableStringAdapter.toJson(writer, value_.right_avatar)
        writer.name("right_frame")
        nullableStringAdapter.toJson(writer, value_.right_frame)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("suit_medal")
        nullableListOfGiftSuitMedalJsonAdapter.toJson(writer, value_.suit_medal)
        writer.name("pag_url")
        nullableStringAdapter.toJson(writer, value_.pag_url)
        writer.name("jump_scheme")
        nullableStringAdapter.toJson(writer, value_.jump_scheme)
        writer.endObject()
    }
}
