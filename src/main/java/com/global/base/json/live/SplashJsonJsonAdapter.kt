/*
 * Converts SplashJson to and from JSON with Moshi, using one delegate adapter per field type taken
 * from the Moshi instance at construction. fromJson reads keys in any order into local variables,
 * matched by index against a fixed name table. It then builds the object through the plain
 * constructor, or, when activity_id was absent, through the synthetic defaults constructor found
 * by reflection and cached. toJson writes all seventeen properties back under the same names in
 * declaration order. degree, limit and duration are required: a JSON null or a missing key makes
 * parsing throw.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import com.global.live.ui.live.net.json.AvatarLocationJson

class SplashJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SplashJson>() {
    /**
     * The index of each name is what selectName returns, so the when branches in fromJson depend
     * on this exact order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "st", "et", "degree",
        "scheme", "splash_type", "static_url_long", "effect_url", "effect_type", "avatar",
        "sound", "show_effect_avatar", "avatar_location", "svga_avatar_key", "limit", "duration",
        "activity_id")

    /**
     * Reused for id, st, et and activity_id; the trailing name is the first property that uses
     * this adapter.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
        "id")

    /**
     * Reused for the three non-null Int fields degree, limit and duration.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
        "degree")

    /**
     * Reused for scheme, static_url_long, effect_url, avatar, sound and svga_avatar_key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "scheme")

    /**
     * Reused for splash_type and effect_type.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
        "splash_type")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(),
        "show_effect_avatar")

    private val nullableAvatarLocationJsonAdapter: JsonAdapter<AvatarLocationJson?> =
        moshi.adapter<AvatarLocationJson?>(AvatarLocationJson::class.java, emptySet(), "avatar_location")

    @Volatile
    private var constructorRef: Constructor<SplashJson>? = null

    override fun toString(): String = buildString(32) {
                append("GeneratedJsonAdapter(").append("SplashJson").append(')')
            }

    override fun fromJson(reader: JsonReader): SplashJson {
        var id: Long? = null
        var st: Long? = null
        var et: Long? = null
        var degree: Int? = null
        var scheme: String? = null
        var splash_type: Int? = null
        var static_url_long: String? = null
        var effect_url: String? = null
        var effect_type: Int? = null
        var avatar: String? = null
        var sound: String? = null
        var show_effect_avatar: Boolean? = null
        var avatar_location: AvatarLocationJson? = null
        var svga_avatar_key: String? = null
        var limit: Int? = null
        var duration: Int? = null
        var activity_id: Long? = null
        // Bit mask handed to the defaults constructor, where a set bit means use the declared
        // default; it starts with all bits set, and only bit 16, for activity_id, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, however deeply
                    // nested, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the value read earlier, here and in every other
                // branch.
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                }
                1 -> {
                    st = nullableLongAdapter.fromJson(reader)
                }
                2 -> {
                    et = nullableLongAdapter.fromJson(reader)
                }
                3 -> {
                    degree = intAdapter.fromJson(reader)
                    // A degree that is present but null fails here with the key name; a degree
                    // that is missing altogether is caught later by missingProperty.
                    if (degree == null) {
                        throw Util.unexpectedNull("degree", "degree", reader)
                    }
                }
                4 -> {
                    scheme = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    splash_type = nullableIntAdapter.fromJson(reader)
                }
                6 -> {
                    static_url_long = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    effect_url = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    effect_type = nullableIntAdapter.fromJson(reader)
                }
                9 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    sound = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    show_effect_avatar = nullableBooleanAdapter.fromJson(reader)
                }
                12 -> {
                    avatar_location = nullableAvatarLocationJsonAdapter.fromJson(reader)
                }
                13 -> {
                    svga_avatar_key = nullableStringAdapter.fromJson(reader)
                }
                14 -> {
                    limit = intAdapter.fromJson(reader)
                    if (limit == null) {
                        throw Util.unexpectedNull("limit", "limit", reader)
                    }
                }
                15 -> {
                    duration = intAdapter.fromJson(reader)
                    if (duration == null) {
                        throw Util.unexpectedNull("duration", "duration", reader)
                    }
                }
                16 -> {
                    activity_id = nullableLongAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 16).inv()
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"degree":1,"limit":2,"duration":3,"activity_id":9} leaves mask0 at 0xfffeffff
        // and takes this branch; without activity_id, mask0 stays -1 and the reflective branch
        // lets the constructor apply activity_id's default of null.
        if (mask0 == 0xfffeffff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SplashJson(
                id = id,
                st = st,
                et = et,
                degree = degree ?: throw Util.missingProperty("degree", "degree", reader),
                scheme = scheme,
                splash_type = splash_type,
                static_url_long = static_url_long,
                effect_url = effect_url,
                effect_type = effect_type,
                avatar = avatar,
                sound = sound,
                show_effect_avatar = show_effect_avatar,
                avatar_location = avatar_location,
                svga_avatar_key = svga_avatar_key,
                limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                activity_id = activity_id
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (lazily cached)
            val localConstructor: Constructor<SplashJson> = this.constructorRef ?:
            SplashJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
                String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
                Int::class.javaObjectType, String::class.java, String::class.java, Boolean::class.javaObjectType,
                AvatarLocationJson::class.java, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The lookup lists the seventeen property types, then an Int for the mask and the
                // marker type that tells the synthetic constructor apart from the public one;
                // adding or reordering a property means updating this list too.
                this.constructorRef = it
            }
            // The argument order must match the lookup above, with mask0 in the Int slot and null
            // filling the marker slot.
            return localConstructor.newInstance(
                id,
                st,
                et,
                degree ?: throw Util.missingProperty("degree", "degree", reader),
                scheme,
                splash_type,
                static_url_long,
                effect_url,
                effect_type,
                avatar,
                sound,
                show_effect_avatar,
                avatar_location,
                svga_avatar_key,
                limit ?: throw Util.missingProperty("limit", "limit", reader),
                duration ?: throw Util.missingProperty("duration", "duration", reader),
                activity_id,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SplashJson?) {
        // A null value is rejected instead of being written as JSON null; wrapping the adapter
        // with nullSafe() is what allows nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property name is written, including those with null values; whether a null value
        // actually appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("st")
        nullableLongAdapter.toJson(writer, value_.st)
        writer.name("et")
        nullableLongAdapter.toJson(writer, value_.et)
        writer.name("degree")
        intAdapter.toJson(writer, value_.degree)
        writer.name("scheme")
        nullableStringAdapter.toJson(writer, value_.scheme)
        writer.name("splash_type")
        nullableIntAdapter.toJson(writer, value_.splash_type)
        writer.name("static_url_long")
        nullableStringAdapter.toJson(writer, value_.static_url_long)
        writer.name("effect_url")
        nullableStringAdapter.toJson(writer, value_.effect_url)
        writer.name("effect_type")
        nullableIntAdapter.toJson(writer, value_.effect_type)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.name("sound")
        nullableStringAdapter.toJson(writer, value_.sound)
        writer.name("show_effect_avatar")
        nullableBooleanAdapter.toJson(writer, value_.show_effect_avatar)
        writer.name("avatar_location")
        nullableAvatarLocationJsonAdapter.toJson(writer, value_.avatar_location)
        writer.name("svga_avatar_key")
        nullableStringAdapter.toJson(writer, value_.svga_avatar_key)
        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)
        writer.name("duration")
        intAdapter.toJson(writer, value_.duration)
        writer.name("activity_id")
        nullableLongAdapter.toJson(writer, value_.activity_id)
        writer.endObject()
    }
}
