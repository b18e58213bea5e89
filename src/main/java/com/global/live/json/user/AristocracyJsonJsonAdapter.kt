/*
 * Converts between JSON objects and AristocracyJson with Moshi, reading and writing eighteen keys.
 * fromJson matches each key against the options table, sends the value to the adapter for its
 * type, and gathers the results in locals that are then passed to the constructor. toJson walks
 * the same keys in the same order. The five delegate adapters are built once from the Moshi given
 * to the constructor and are shared by both directions. A new field therefore needs an entry in
 * options, a branch in fromJson and a write in toJson, plus its own adapter if it has a new type.
 */
package com.global.live.json.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * json字段转换器
 */
class AristocracyJsonJsonAdapter(moshi: Moshi) : JsonAdapter<AristocracyJson>() {

    /**
     * 传输字段,除了字段定义需要0-15按顺排列,这里命名的0-15按字段定义的顺序来弄的 (push_cnt is 16, online_colors 17)
     */
    private val options = JsonReader.Options.of(
        "level",
        "badge_icon",
        "fly_dmk_cnt",
        "fly_dmk_gener_cnt",
        "enable_fly_dmk",
        "enable_img_dmk",
        "jump_level",
        "hw_ratio",
        "introduce_icon",
        "expire_msg",
        "expire_icon",
        "nick_color",
        "online_left_color",
        "online_right_color",
        "online_bg_icon",
        "name",
        "push_cnt",
        "online_colors"
    )

    /**
     * Boxed Integer type, so a JSON null reads as Kotlin null instead of failing; this single
     * adapter serves level, fly_dmk_cnt, fly_dmk_gener_cnt, jump_level and push_cnt.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "level")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "badge_icon")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enable_fly_dmk")

    /**
     * Boxed Float; hw_ratio is the only field read through it.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "hw_ratio")

    /**
     * Types.newParameterizedType builds the List<String> type, so Moshi returns a collection
     * adapter that reads each element as a string.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "online_colors")

    override fun fromJson(reader: JsonReader): AristocracyJson {
        // Every local starts null. A key missing from the JSON leaves its property null, and a key
        // seen twice keeps the last value.
        var level: Int? = null
        var badge_icon: String? = null
        var fly_dmk_cnt: Int? = null
        var fly_dmk_gener_cnt: Int? = null
        var enable_fly_dmk: Boolean? = null
        var enable_img_dmk: Boolean? = null
        var jump_level: Int? = null
        var hw_ratio: Float? = null
        var introduce_icon: String? = null
        var expire_msg: String? = null
        var expire_icon: String? = null
        var nick_color: String? = null
        var online_left_color: String? = null
        var online_right_color: String? = null
        var online_bg_icon: String? = null
        var name: String? = null
        var push_cnt: Int? = null
        var online_colors: List<String>? = null

        // beginObject throws if the next token is not an object, so only a JSON object can be
        // decoded.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1, and it consumes
            // the name only on a match; that is why the -1 branch must skip the name itself before
            // skipping its value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> level = nullableIntAdapter.fromJson(reader)
                1 -> badge_icon = nullableStringAdapter.fromJson(reader)
                2 -> fly_dmk_cnt = nullableIntAdapter.fromJson(reader)
                3 -> fly_dmk_gener_cnt = nullableIntAdapter.fromJson(reader)
                4 -> enable_fly_dmk = nullableBooleanAdapter.fromJson(reader)
                5 -> enable_img_dmk = nullableBooleanAdapter.fromJson(reader)
                6 -> jump_level = nullableIntAdapter.fromJson(reader)
                7 -> hw_ratio = nullableFloatAdapter.fromJson(reader)
                8 -> introduce_icon = nullableStringAdapter.fromJson(reader)
                9 -> expire_msg = nullableStringAdapter.fromJson(reader)
                10 -> expire_icon = nullableStringAdapter.fromJson(reader)
                11 -> nick_color = nullableStringAdapter.fromJson(reader)
                12 -> online_left_color = nullableStringAdapter.fromJson(reader)
                13 -> online_right_color = nullableStringAdapter.fromJson(reader)
                14 -> online_bg_icon = nullableStringAdapter.fromJson(reader)
                15 -> name = nullableStringAdapter.fromJson(reader)
                16 -> push_cnt = nullableIntAdapter.fromJson(reader)
                17 -> online_colors = nullableListOfStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments are passed by position, so this list must follow AristocracyJson's constructor
        // parameter order. Swapping two fields of the same type, such as nick_color and name,
        // would still compile but would mix up the data.
        return AristocracyJson(
            level,
            badge_icon,
            fly_dmk_cnt,
            fly_dmk_gener_cnt,
            enable_fly_dmk,
            enable_img_dmk,
            jump_level,
            hw_ratio,
            introduce_icon,
            expire_msg,
            expire_icon,
            nick_color,
            online_left_color,
            online_right_color,
            online_bg_icon,
            name,
            push_cnt,
            online_colors
        )
    }

    override fun toJson(writer: JsonWriter, value_: AristocracyJson?) {
        // Callers holding a possibly null AristocracyJson get an exception here rather than a JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All eighteen keys are written in a fixed order. A null property goes through its adapter
        // as JSON null, which is kept or dropped by the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("level")
        nullableIntAdapter.toJson(writer, value_.level)

        writer.name("badge_icon")
        nullableStringAdapter.toJson(writer, value_.badge_icon)

        writer.name("fly_dmk_cnt")
        nullableIntAdapter.toJson(writer, value_.fly_dmk_cnt)

        writer.name("fly_dmk_gener_cnt")
        nullableIntAdapter.toJson(writer, value_.fly_dmk_gener_cnt)

        writer.name("enable_fly_dmk")
        nullableBooleanAdapter.toJson(writer, value_.enable_fly_dmk)

        writer.name("enable_img_dmk")
        nullableBooleanAdapter.toJson(writer, value_.enable_img_dmk)

        writer.name("jump_level")
        nullableIntAdapter.toJson(writer, value_.jump_level)

        writer.name("hw_ratio")
        nullableFloatAdapter.toJson(writer, value_.hw_ratio)

        writer.name("introduce_icon")
        nullableStringAdapter.toJson(writer, value_.introduce_icon)

        writer.name("expire_msg")
        nullableStringAdapter.toJson(writer, value_.expire_msg)

        writer.name("expire_icon")
        nullableStringAdapter.toJson(writer, value_.expire_icon)

        writer.name("nick_color")
        nullableStringAdapter.toJson(writer, value_.nick_color)

        writer.name("online_left_color")
        nullableStringAdapter.toJson(writer, value_.online_left_color)

        writer.name("online_right_color")
        nullableStringAdapter.toJson(writer, value_.online_right_color)

        writer.name("online_bg_icon")
        nullableStringAdapter.toJson(writer, value_.online_bg_icon)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("push_cnt")
        nullableIntAdapter.toJson(writer, value_.push_cnt)

        writer.name("online_colors")
        nullableListOfStringAdapter.toJson(writer, value_.online_colors)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length of the result: 21 characters for the prefix, 15 for
     * AristocracyJson and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AristocracyJson").append(')')
    }
}
