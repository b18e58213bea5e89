/*
 * Converts GroupRoomMsgSyncBannerJson to and from JSON with Moshi, passing each field's value to a
 * sub-adapter taken from the Moshi instance at construction. fromJson matches keys against a fixed
 * name table, keeps each value in a local, and clears one bit in a mask for every key it reads.
 * When all eleven keys were seen it calls the primary constructor; otherwise it calls the Kotlin
 * default-arguments constructor, which it finds by reflection once and then caches. toJson writes
 * all eleven names in the same order as the name table.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.global.live.ui.live.net.json.LanguageJson

/**
 * The sub-adapter lookups run in the constructor, so a type Moshi cannot adapt fails when this
 * adapter is built, not at parse time.
 */
class GroupRoomMsgSyncBannerJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GroupRoomMsgSyncBannerJson>() {
    @Volatile
    private var constructorRef: Constructor<GroupRoomMsgSyncBannerJson>? = null
    /**
     * Each name's index here is both its case number in fromJson and its bit position in mask0, so
     * all three must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("kind", "room_id", "bg_url", "msg_map", "highlight_msg_map", "button_bg_url", "button_text_map", "button_text_c", "duration_sec", "jump_url", "icon")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "kind")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "room_id")
    /**
     * One String adapter serves all five String fields; in the same way the Long adapter serves
     * room_id and duration_sec, and the LanguageJson adapter serves both text maps.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "bg_url")
    private val nullableLanguageJsonAdapter: JsonAdapter<LanguageJson?> = moshi.adapter(LanguageJson::class.java, emptySet(), "msg_map")
    /**
     * Built as a parameterized Map<String, List<String>> type, so Moshi chooses map and list
     * adapters with String elements.
     */
    private val nullableMapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "highlight_msg_map")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("GroupRoomMsgSyncBannerJson").append(')')
    }

    /**
     * On a duplicate key the later value replaces the earlier one, and an explicit JSON null still
     * marks the key as seen.
     */
    @Suppress("DEPRECATION_ERROR")
    override fun fromJson(reader: JsonReader): GroupRoomMsgSyncBannerJson {
        var kind: Int? = null
        var room_id: Long? = null
        var bg_url: String? = null
        var msg_map: LanguageJson? = null
        var highlight_msg_map: Map<String, List<String>>? = null
        var button_bg_url: String? = null
        var button_text_map: LanguageJson? = null
        var button_text_c: String? = null
        var duration_sec: Long? = null
        var jump_url: String? = null
        var icon: String? = null
        // All bits start set, and reading the key at options index i clears bit i, so the bits
        // still set mark fields left to their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    kind = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    room_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    bg_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    msg_map = nullableLanguageJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    highlight_msg_map = nullableMapOfStringListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    button_bg_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    button_text_map = nullableLanguageJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    button_text_c = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    duration_sec = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    jump_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 is -1 with the low 11 bits cleared, which means every key was present. For
        // example, input holding only kind and icon leaves mask0 = -1 and ~0x1 and ~0x400 =
        // 0xfffffbfe, so parsing takes the else branch.
        if (mask0 == 0xfffff800.toInt()) {
            return GroupRoomMsgSyncBannerJson(
                kind = kind,
                room_id = room_id,
                bg_url = bg_url,
                msg_map = msg_map,
                highlight_msg_map = highlight_msg_map,
                button_bg_url = button_bg_url,
                button_text_map = button_text_map,
                button_text_c = button_text_c,
                duration_sec = duration_sec,
                jump_url = jump_url,
                icon = icon
            )
        } else {
            // The synthetic constructor takes the 11 fields, then the int mask that tells Kotlin
            // which parameters get their declared defaults, then a marker parameter passed as
            // null. Map::class.java is the erased type of highlight_msg_map.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GroupRoomMsgSyncBannerJson> = this.constructorRef ?:
            GroupRoomMsgSyncBannerJson::
                    class.java.getDeclaredConstructor(Int::class.javaObjectType, Long::class.javaObjectType, String::class.java, LanguageJson::class.java, Map::class.java, String::class.java, LanguageJson::class.java, String::class.java, Long::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                this@GroupRoomMsgSyncBannerJsonJsonAdapter.constructorRef = this }
            return localConstructor.newInstance(
                kind,
                room_id,
                bg_url,
                msg_map,
                highlight_msg_map,
                button_bg_url,
                button_text_map,
                button_text_c,
                duration_sec,
                jump_url,
                icon,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null value instead of writing JSON null; the message points callers to
     * nullSafe() when they need null support.
     */
    override fun toJson(writer: JsonWriter, value: GroupRoomMsgSyncBannerJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written, null field or not, in the same order as options, and the
        // sub-adapter then handles the value, including null.
        writer.beginObject()
        writer.name("kind")
        nullableIntAdapter.toJson(writer, value.kind)
        writer.name("room_id")
        nullableLongAdapter.toJson(writer, value.room_id)
        writer.name("bg_url")
        nullableStringAdapter.toJson(writer, value.bg_url)
        writer.name("msg_map")
        nullableLanguageJsonAdapter.toJson(writer, value.msg_map)
        writer.name("highlight_msg_map")
        nullableMapOfStringListOfStringAdapter.toJson(writer, value.highlight_msg_map)
        writer.name("button_bg_url")
        nullableStringAdapter.toJson(writer, value.button_bg_url)
        writer.name("button_text_map")
        nullableLanguageJsonAdapter.toJson(writer, value.button_text_map)
        writer.name("button_text_c")
        nullableStringAdapter.toJson(writer, value.button_text_c)
        writer.name("duration_sec")
        nullableLongAdapter.toJson(writer, value.duration_sec)
        writer.name("jump_url")
        nullableStringAdapter.toJson(writer, value.jump_url)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.endObject()
    }
}
