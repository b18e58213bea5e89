/*
 * Converts BgCoverJson to and from JSON with Moshi. fromJson reads the object key by key, matches
 * each name by its index in the options table, and hands each value to one shared nullable adapter
 * per type. It also records in a bit mask which of the 14 fields appeared. When every field
 * appeared it calls the primary constructor; otherwise it calls the Kotlin defaults constructor
 * through reflection, cached in constructorRef, so absent fields take their declared defaults.
 * toJson writes all fourteen names in declaration order.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BgCoverJsonJsonAdapter(moshi: Moshi) : JsonAdapter<BgCoverJson>() {
    /**
     * The position in this list is the index selectName returns, and the when branches in fromJson
     * depend on it, so any reorder or insertion must be matched there; bit i of the mask belongs
     * to name i.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "bg_cover_id", "bg_cover", "thumb_id", "thumb",
        "need_obscuration", "bg_cover_typ", "static_bg_cover", "used_level", "unlock",
        "lock_msg", "unlock_msg", "click_msg", "title"
    )
    /**
     * Shared by the three Long? fields id, bg_cover_id and thumb_id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    /**
     * Shared by the seven String? fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bg_cover")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(), "need_obscuration"
        )
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "bg_cover_typ")

    @Volatile
    private var constructorRef: Constructor<BgCoverJson>? = null
    override fun toString(): String {
        // Capacity 33 equals the result length: GeneratedJsonAdapter( is 21 characters,
        // BgCoverJson is 11 and the closing parenthesis is 1.
        return StringBuilder(33)
            .append("GeneratedJsonAdapter(").append("BgCoverJson").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): BgCoverJson {
        reader.beginObject()
        // Locals start as null, the same as every declared default, so an absent field leaves its
        // local unchanged.
        var id: Long? = null
        var bg_cover_id: Long? = null
        var bg_cover: String? = null
        var thumb_id: Long? = null
        var thumb: String? = null
        var need_obscuration: Boolean? = null
        var bg_cover_typ: Int? = null
        var static_bg_cover: String? = null
        var used_level: Int? = null
        var unlock: Boolean? = null
        var lock_msg: String? = null
        var unlock_msg: String? = null
        var click_msg: String? = null
        var title: String? = null
        // Each bit still set marks a field absent from the JSON, so its default is used
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Clears bit 0. An explicit JSON null also clears it, so the field counts as
                // present and null is passed through. A repeated key overwrites the earlier value.
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    bg_cover_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    bg_cover = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    thumb_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    thumb = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    need_obscuration = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    bg_cover_typ = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    static_bg_cover = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    used_level = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    unlock = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    lock_msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    unlock_msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    click_msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
            }
        }
        reader.endObject()
        // The value -1 with bits 0..13 cleared is 0xffffc000, meaning every field appeared, so the
        // plain constructor runs without reflection. If only title is missing, bit 13 stays set,
        // the mask is 0xffffe000, and the reflective path runs.
        if (mask0 == 0xffffc000.toInt()) {
            return BgCoverJson(
                id, bg_cover_id, bg_cover, thumb_id, thumb,
                need_obscuration, bg_cover_typ, static_bg_cover, used_level, unlock,
                lock_msg, unlock_msg, click_msg, title
            )
        }
        // Matches the synthetic constructor Kotlin emits for default arguments: the 14 field
        // types, then an int mask, then a marker. Its mask uses the same bit order as mask0.
        val localConstructor = constructorRef
            ?: BgCoverJson::class.java.getDeclaredConstructor(
                Long::class.javaObjectType, Long::class.javaObjectType,
                String::class.java, Long::class.javaObjectType,
                String::class.java, Boolean::class.javaObjectType,
                Int::class.javaObjectType, String::class.java,
                Int::class.javaObjectType, Boolean::class.javaObjectType,
                String::class.java, String::class.java,
                String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { constructorRef = it }
        // Passing mask0 lets the constructor use the default for each bit still set; the trailing
        // null fills the marker slot.
        return localConstructor.newInstance(
            id, bg_cover_id, bg_cover, thumb_id, thumb,
            need_obscuration, bg_cover_typ, static_bg_cover, used_level, unlock,
            lock_msg, unlock_msg, click_msg, title, mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: BgCoverJson?) {
        // The value must not be null; callers that need null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each field is written by the same adapter that reads it, in declaration order.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("bg_cover_id")
        nullableLongAdapter.toJson(writer, value_.bg_cover_id)
        writer.name("bg_cover")
        nullableStringAdapter.toJson(writer, value_.bg_cover)
        writer.name("thumb_id")
        nullableLongAdapter.toJson(writer, value_.thumb_id)
        writer.name("thumb")
        nullableStringAdapter.toJson(writer, value_.thumb)
        writer.name("need_obscuration")
        nullableBooleanAdapter.toJson(writer, value_.need_obscuration)
        writer.name("bg_cover_typ")
        nullableIntAdapter.toJson(writer, value_.bg_cover_typ)
        writer.name("static_bg_cover")
        nullableStringAdapter.toJson(writer, value_.static_bg_cover)
        writer.name("used_level")
        nullableIntAdapter.toJson(writer, value_.used_level)
        writer.name("unlock")
        nullableBooleanAdapter.toJson(writer, value_.unlock)
        writer.name("lock_msg")
        nullableStringAdapter.toJson(writer, value_.lock_msg)
        writer.name("unlock_msg")
        nullableStringAdapter.toJson(writer, value_.unlock_msg)
        writer.name("click_msg")
        nullableStringAdapter.toJson(writer, value_.click_msg)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

}
