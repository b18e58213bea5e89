/*
 * Converts JSON objects to MeTabVipInfoJson and back using Moshi. Nineteen JSON keys are matched
 * against a fixed options table, and each value is decoded by a shared per-type delegate adapter.
 * While reading, the bit mask mask0 records which constructor parameters were supplied. If every
 * key except level_icon was present, the public constructor is called directly. Otherwise a
 * reflected Kotlin default-argument constructor, cached after the first lookup, fills in the
 * missing values from their defaults.
 */
package com.global.base.json.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MeTabVipInfoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MeTabVipInfoJson>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, and for
     * every key except level_icon it is also the bit cleared in mask0, so entries must not be
     * reordered on their own.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("background_url",
            "title", "icon", "privilege_count", "level_icon", "effect_url", "bonus_ratio",
            "is_bonus_act_doing", "bonus_color", "type", "link_url", "mission_red_dot",
            "bubble_msg", "text_color", "red_dot", "cp_avatar_frame", "cp_target_avatar",
            "cp_status", "cp_expire_at")

    /**
     * One String adapter is shared by all eleven string keys, and the Int adapter serves
     * privilege_count, type and cp_status; the last argument only labels the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "background_url")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "privilege_count")

    /**
     * The map's keys arrive as JSON names and are decoded through the Integer key type, so a name
     * that does not parse as an Int fails the read.
     */
    private val nullableMapOfIntStringAdapter: JsonAdapter<Map<Int, String>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, Integer::class.javaObjectType,
            String::class.java), emptySet(), "level_icon")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "bonus_ratio")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_bonus_act_doing")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "cp_expire_at")

    @Volatile
    private var constructorRef: Constructor<MeTabVipInfoJson>? = null

    /**
     * The capacity of 38 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 16
     * for the class name and 1 for ")".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("MeTabVipInfoJson").append(')')
    }

    override fun fromJson(reader: JsonReader): MeTabVipInfoJson {
        var backgroundUrl: String? = null
        var title: String? = null
        var icon: String? = null
        var privilegeCount: Int? = null
        var levelIcon: Map<Int, String>? = null
        var effectUrl: String? = null
        var bonusRatio: Float? = null
        var isBonusActDoing: Boolean? = null
        var bonusColor: String? = null
        var type: Int? = null
        var linkUrl: String? = null
        var missionRedDot: Boolean? = null
        var bubbleMsg: String? = null
        var textColor: String? = null
        var redDot: Boolean? = null
        var cpAvatarFrame: String? = null
        var cpTargetAvatar: String? = null
        var cpStatus: Int? = null
        var cpExpireAt: Long? = null
        // Every bit starts set, meaning "use the default"; reading a key clears its bit, so bit n
        // belongs to the constructor parameter at position n.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one, and its bit is simply
            // cleared again.
            when (reader.selectName(options)) {
                0 -> {
                    backgroundUrl = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so it overrides the parameter's
                    // default; for example, an object holding only "title" leaves mask0 = -1 and
                    // ~2 = -3.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    privilegeCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                // This branch never touches mask0, so bit 4 stays set whether or not level_icon
                // was read.
                4 -> levelIcon = nullableMapOfIntStringAdapter.fromJson(reader)
                5 -> {
                    effectUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    bonusRatio = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    isBonusActDoing = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    bonusColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    type = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    linkUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    missionRedDot = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    bubbleMsg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    textColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    redDot = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    cpAvatarFrame = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    cpTargetAvatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    cpStatus = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    cpExpireAt = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }
                -1 -> {
                    // Unrecognized keys are consumed with their values and otherwise ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 through 18 of -1 gives -524288, and adding back the untouched bit 4 (16)
        // gives -524272; only input that supplied all eighteen tracked keys takes this direct
        // path.
        return if (mask0 == -524272) {
            MeTabVipInfoJson(backgroundUrl, title, icon, privilegeCount, levelIcon, effectUrl,
                    bonusRatio, isBonusActDoing, bonusColor, type, linkUrl, missionRedDot,
                    bubbleMsg, textColor, redDot, cpAvatarFrame, cpTargetAvatar, cpStatus, cpExpireAt)
        } else {
            // Kotlin's synthetic constructor takes the nineteen values, then the Int mask and the
            // marker; wherever a mask bit is set, it replaces the passed value with that
            // parameter's default.
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            val localConstructor: Constructor<MeTabVipInfoJson> = this.constructorRef ?:
                MeTabVipInfoJson::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Integer::class.javaObjectType,
                Map::class.java, String::class.java, Float::class.javaObjectType,
                Boolean::class.javaObjectType, String::class.java, Integer::class.javaObjectType,
                String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java,
                Boolean::class.javaObjectType, String::class.java, String::class.java,
                Integer::class.javaObjectType, Long::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The trailing null fills the marker parameter, which only tells this constructor
            // apart from the public one.
            localConstructor.newInstance(backgroundUrl, title, icon, privilegeCount, levelIcon,
                    effectUrl, bonusRatio, isBonusActDoing, bonusColor, type, linkUrl,
                    missionRedDot, bubbleMsg, textColor, redDot, cpAvatarFrame, cpTargetAvatar,
                    cpStatus, cpExpireAt, mask0, null)
        }
    }

    /**
     * Every key is written in the same order as the options table, even when its value is null;
     * whether null entries reach the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: MeTabVipInfoJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("background_url")
        nullableStringAdapter.toJson(writer, value_.background_url)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("privilege_count")
        nullableIntAdapter.toJson(writer, value_.privilege_count)
        writer.name("level_icon")
        nullableMapOfIntStringAdapter.toJson(writer, value_.level_icon)
        writer.name("effect_url")
        nullableStringAdapter.toJson(writer, value_.effect_url)
        writer.name("bonus_ratio")
        nullableFloatAdapter.toJson(writer, value_.bonus_ratio)
        writer.name("is_bonus_act_doing")
        nullableBooleanAdapter.toJson(writer, value_.is_bonus_act_doing)
        writer.name("bonus_color")
        nullableStringAdapter.toJson(writer, value_.bonus_color)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.name("link_url")
        nullableStringAdapter.toJson(writer, value_.link_url)
        writer.name("mission_red_dot")
        nullableBooleanAdapter.toJson(writer, value_.mission_red_dot)
        writer.name("bubble_msg")
        nullableStringAdapter.toJson(writer, value_.bubble_msg)
        writer.name("text_color")
        nullableStringAdapter.toJson(writer, value_.text_color)
        writer.name("red_dot")
        nullableBooleanAdapter.toJson(writer, value_.red_dot)
        writer.name("cp_avatar_frame")
        nullableStringAdapter.toJson(writer, value_.cp_avatar_frame)
        writer.name("cp_target_avatar")
        nullableStringAdapter.toJson(writer, value_.cp_target_avatar)
        writer.name("cp_status")
        nullableIntAdapter.toJson(writer, value_.cp_status)
        writer.name("cp_expire_at")
        nullableLongAdapter.toJson(writer, value_.cp_expire_at)

        writer.endObject()
    }
}
