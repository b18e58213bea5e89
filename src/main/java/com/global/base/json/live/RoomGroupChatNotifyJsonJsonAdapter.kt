/*
 * Converts room notice JSON objects to and from RoomGroupChatNotifyJson with Moshi. Two
 * sub-adapters cover all six fields: one for the four strings and one for both language maps.
 * Reading records each matched key by clearing a bit in a mask. That mask chooses between the
 * plain constructor and a cached default-arguments constructor. Writing emits all six keys in
 * declaration order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.global.live.ui.live.net.json.LanguageJson

class RoomGroupChatNotifyJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RoomGroupChatNotifyJson>() {
    /**
     * Position in this table is the index fromJson switches on, from 0 for icon to 5 for jump_url,
     * so reordering it requires reordering the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("icon", "msg_map", "highlight_msg_map", "bg_color",
            "text_color", "jump_url")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "icon")

    private val nullableLanguageJsonAdapter: JsonAdapter<LanguageJson?> =
        moshi.adapter(LanguageJson::class.java, emptySet(), "msg_map")

    /**
     * Reflective constructor is resolved once on the defaults path and then reused; if two threads
     * race, the lookup only repeats.
     */
    @Volatile
    private var constructorRef: Constructor<RoomGroupChatNotifyJson>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RoomGroupChatNotifyJson").append(')')
    }

    override fun fromJson(reader: JsonReader): RoomGroupChatNotifyJson {
        var icon: String? = null
        var msg_map: LanguageJson? = null
        var highlight_msg_map: LanguageJson? = null
        var bg_color: String? = null
        var text_color: String? = null
        var jump_url: String? = null
        // Bits 1, 2, 4, 8, 16 and 32 are cleared for icon, msg_map, highlight_msg_map, bg_color,
        // text_color and jump_url as each is read; a duplicate key overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched key is discarded along with its value, which may be any nested
                    // structure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here is kept and still clears the bit, the same as a present
                    // value.
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    msg_map = nullableLanguageJsonAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    highlight_msg_map = nullableLanguageJsonAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    bg_color = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    text_color = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    jump_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
            }
        }
        reader.endObject()
        // Equal only when the low six bits are all cleared, meaning every key appeared. Example:
        // an object with only icon and jump_url gives -1 & ~1 & ~32 = 0xffffffde, so the else
        // branch runs.
        if (mask0 == 0xffffffc0.toInt()) {
            return RoomGroupChatNotifyJson(icon = icon, msg_map = msg_map,
                highlight_msg_map = highlight_msg_map, bg_color = bg_color, text_color =
                text_color, jump_url = jump_url)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RoomGroupChatNotifyJson> =
                this.constructorRef ?: RoomGroupChatNotifyJson::class.java.getDeclaredConstructor(
                    String::class.java,
                    LanguageJson::class.java,
                    LanguageJson::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in mask0 mark parameters that take their declared default, null for every
            // field of this class, so the result matches what passing the unread nulls would give.
            return localConstructor.newInstance(
                icon,
                msg_map,
                highlight_msg_map,
                bg_color,
                text_color,
                jump_url,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RoomGroupChatNotifyJson?) {
        // A null value is rejected; callers wanting null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("msg_map")
        nullableLanguageJsonAdapter.toJson(writer, value_.msg_map)
        writer.name("highlight_msg_map")
        nullableLanguageJsonAdapter.toJson(writer, value_.highlight_msg_map)
        writer.name("bg_color")
        nullableStringAdapter.toJson(writer, value_.bg_color)
        writer.name("text_color")
        nullableStringAdapter.toJson(writer, value_.text_color)
        writer.name("jump_url")
        nullableStringAdapter.toJson(writer, value_.jump_url)
        writer.endObject()
    }
}
