/*
 * Converts LiveMedalJson to and from JSON with Moshi, reading each known key through a per-type
 * delegate adapter and skipping every other key. fromJson collects values into locals and tracks
 * in a bitmask which defaulted constructor parameters never appeared. It then builds the object
 * either through the plain constructor or through Kotlin's synthetic defaults constructor, which
 * it finds by reflection and caches. icon_v2_map and union_id are not constructor parameters, so
 * they are assigned after the object exists. toJson writes the same eleven keys in a fixed order,
 * and neither method reads or writes type or visible_ctls.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
class LiveMedalJsonJsonAdapter(moshi: Moshi) : JsonAdapter<LiveMedalJson>() {

    /**
     * selectName returns a matched key's index in this list, or -1 for an unknown key, so this
     * order must match the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "name", "icon", "icon_v2", "et", "expire_status", "hw_ratio",
            "msg", "msg_color", "icon_v2_map", "union_id")

    /**
     * Shared by id, et and union_id. The boxed type lets a JSON null become a Kotlin null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    /**
     * Shared by name, icon, icon_v2, msg and msg_color.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "expire_status")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "hw_ratio")

    private val nullableIconMapAdapter: JsonAdapter<MedalIconLanguageJson?> =
            moshi.adapter(MedalIconLanguageJson::class.java, emptySet(), "icon_v2_map")

    /**
     * Holds the synthetic defaults constructor, found on the first fromJson call that needs it and
     * reused afterwards. It is volatile so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<LiveMedalJson>? = null

    /**
     * The capacity of 35 is exactly the length of the result: 21 characters for the prefix, 13 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LiveMedalJson").append(')')
    }

    override fun fromJson(reader: JsonReader): LiveMedalJson {
        // Every local starts as null, and every default in LiveMedalJson is also null. So an
        // absent key and a key holding JSON null both end up as null.
        var id: Long? = null
        var name: String? = null
        var icon: String? = null
        var iconV2: String? = null
        var et: Long? = null
        var expireStatus: Int? = null
        var hwRatio: Float? = null
        var msg: String? = null
        var msgColor: String? = null
        var iconV2Map: MedalIconLanguageJson? = null
        var unionId: Long? = null
        // Each bit still set marks a parameter that falls back to its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // The id, icon_v2_map and union_id branches leave the mask alone. id has no default
            // value, and the other two are not constructor parameters.
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1, the bit for the name parameter. Each later branch clears the
                    // bit at its own parameter position, up to bit 8 for msg_color.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    iconV2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    et = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    expireStatus = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    hwRatio = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    msgColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> iconV2Map = nullableIconMapAdapter.fromJson(reader)
                10 -> unionId = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader on the next key, so
                    // extra fields do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe01 is the mask with bits 1 through 8 cleared, meaning all eight defaulted
        // parameters were present and the plain constructor can run. Example: JSON holding only id
        // and name leaves the mask at 0xfffffffd, which does not match, so the else branch passes
        // the mask and defaults fill icon through msg_color. Either way, the trailing also assigns
        // icon_v2_map and union_id afterwards.
        return (if (mask0 == 0xfffffe01.toInt()) {
            LiveMedalJson(
                    id = id,
                    name = name,
                    icon = icon,
                    icon_v2 = iconV2,
                    et = et,
                    expire_status = expireStatus,
                    hw_ratio = hwRatio,
                    msg = msg,
                    msg_color = msgColor
            )
        } else {
            // The synthetic constructor takes the nine parameters, then the mask as a primitive
            // int, then a DefaultConstructorMarker. The lookup must list exactly these types in
            // this order, or reflection fails.
            val localConstructor = constructorRef ?: LiveMedalJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, Long::class.javaObjectType,
                    Int::class.javaObjectType, Float::class.javaObjectType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .apply { constructorRef = this }
            // The final null fills the marker slot. Each set bit in mask0 makes the constructor
            // use that parameter's default instead of the value passed.
            localConstructor.newInstance(
                    id,
                    name,
                    icon,
                    iconV2,
                    et,
                    expireStatus,
                    hwRatio,
                    msg,
                    msgColor,
                    mask0,
                    null
            )
        }).also { it.icon_v2_map = iconV2Map; it.union_id = unionId }
    }

    /**
     * Accepts only non-null values. A caller needing null support wraps this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: LiveMedalJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are passed to the delegates as JSON null. Whether the name and null then
        // reach the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("icon_v2")
        nullableStringAdapter.toJson(writer, value_.icon_v2)
        writer.name("et")
        nullableLongAdapter.toJson(writer, value_.et)
        writer.name("expire_status")
        nullableIntAdapter.toJson(writer, value_.expire_status)
        writer.name("hw_ratio")
        nullableFloatAdapter.toJson(writer, value_.hw_ratio)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.name("msg_color")
        nullableStringAdapter.toJson(writer, value_.msg_color)
        // Written here even though fromJson assigns it outside the constructor, so a JSON round
        // trip keeps icon_v2_map and union_id.
        writer.name("icon_v2_map")
        nullableIconMapAdapter.toJson(writer, value_.icon_v2_map)
        writer.name("union_id")
        nullableLongAdapter.toJson(writer, value_.union_id)
        writer.endObject()
    }
}
