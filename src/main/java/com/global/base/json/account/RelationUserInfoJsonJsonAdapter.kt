/*
 * Converts RelationUserInfoJson to and from a JSON object with fourteen snake_case keys. fromJson
 * accepts keys in any order and matches each one by its index in options. It decodes the value
 * through one of four shared nullable delegate adapters and clears that key's bit in a mask. If
 * every key appeared, it calls the primary constructor directly; otherwise it calls the Kotlin
 * defaults constructor by reflection, caching that lookup in constructorRef. toJson writes all
 * fourteen keys in a fixed order.
 */
package com.global.base.json.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.global.live.json.account.MemberJson

class RelationUserInfoJsonJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RelationUserInfoJson>() {
    /**
     * A name's position here is the index selectName returns, and the when cases and mask bits
     * rely on it. Index i clears bit 1 shl i, so reordering these names without updating both
     * breaks decoding.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("member",
            "relation_name",
            "relation_type",
            "avatar_frame",
            "mine_avatar_frame",
            "days",
            "level",
            "card_url",
            "middle_layer_url",
            "title_bg_url",
            "diamond_url",
            "link_url",
            "text_color",
            "experience_expire_at")

    private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
            moshi.adapter(MemberJson::class.java, emptySet(), "member")

    /**
     * Nine String properties share this one adapter; the "relation_name" label does not limit
     * which fields use it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "relation_name")

    /**
     * javaObjectType yields the boxed Integer type, so a JSON null decodes to null instead of
     * failing. relation_type and level both use this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "relation_type")

    /**
     * The boxed Long type lets days and experience_expire_at accept JSON null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "days")

    /**
     * Volatile lets a constructor cached by one thread be seen by others. If two threads race,
     * each simply looks the constructor up once.
     */
    @Volatile
    private var constructorRef: Constructor<RelationUserInfoJson>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RelationUserInfoJson").append(')')
    }

    override fun fromJson(reader: JsonReader): RelationUserInfoJson? {
        var member: MemberJson? = null
        var relationName: String? = null
        var relationType: Int? = null
        var avatarFrame: String? = null
        var mineAvatarFrame: String? = null
        var days: Long? = null
        var level: Int? = null
        var cardUrl: String? = null
        var middleLayerUrl: String? = null
        var bgUrl: String? = null
        var diamondUrl: String? = null
        var linkUrl: String? = null
        var textColor: String? = null
        var expireAt: Long? = null
        // Starts with every bit set; bit i still set after the loop means key i never appeared, so
        // its default applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed there.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also skips nested objects and arrays, so unknown keys of any shape
                    // are ignored.
                    reader.skipValue()
                }
                0 -> {
                    member = this.nullableMemberJsonAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as supplied.
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    relationName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    relationType = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    avatarFrame = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    mineAvatarFrame = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    days = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    level = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    cardUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    middleLayerUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (256.inv())
                }
                9 -> {
                    bgUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (512.inv())
                }
                10 -> {
                    diamondUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1024.inv())
                }
                11 -> {
                    linkUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2048.inv())
                }
                12 -> {
                    textColor = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4096.inv())
                }
                13 -> {
                    expireAt = this.nullableLongAdapter.fromJson(reader)
                    // 8192 is 1 shl 13, the bit for the fourteenth and last key.
                    mask0 = mask0 and (8192.inv())
                }
            }
        }
        reader.endObject()
        // -16384 is -1 with its low 14 bits cleared, meaning all 14 keys were read. If only "days"
        // was missing, bit 5 (value 32) stays set, mask0 is -16352, and the reflective path runs.
        return if (mask0 == -16384) {
            RelationUserInfoJson(
                    member,
                    relationName,
                    relationType,
                    avatarFrame,
                    mineAvatarFrame,
                    days,
                    level,
                    cardUrl,
                    middleLayerUrl,
                    bgUrl,
                    diamondUrl,
                    linkUrl,
                    textColor,
                    expireAt
            )
        } else {
            // The lookup targets the synthetic constructor Kotlin generates for default arguments:
            // the 14 property types, then an int mask, then the marker type. It runs only while
            // constructorRef is null, and the result is stored for later calls.
            val localConstructor: Constructor<RelationUserInfoJson> = this.constructorRef
                    ?: RelationUserInfoJson::class.java.getDeclaredConstructor(
                            MemberJson::class.java,
                            String::class.java,
                            Int::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            Long::class.javaObjectType,
                            Int::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Long::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            // mask0 tells the synthetic constructor which parameters to replace with their
            // declared defaults; the trailing null fills the marker slot. The bits above 13 are
            // still set but do not match any parameter.
            localConstructor.newInstance(
                    member,
                    relationName,
                    relationType,
                    avatarFrame,
                    mineAvatarFrame,
                    days,
                    level,
                    cardUrl,
                    middleLayerUrl,
                    bgUrl,
                    diamondUrl,
                    linkUrl,
                    textColor,
                    expireAt,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null value is rejected instead of written; callers must wrap this adapter with nullSafe()
     * to emit JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: RelationUserInfoJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are passed to the delegates as well, so whether a key is written with
        // null or dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("member")
        this.nullableMemberJsonAdapter.toJson(writer, value_.member)
        writer.name("relation_name")
        this.nullableStringAdapter.toJson(writer, value_.relation_name)
        writer.name("relation_type")
        this.nullableIntAdapter.toJson(writer, value_.relation_type)
        writer.name("avatar_frame")
        this.nullableStringAdapter.toJson(writer, value_.avatar_frame)
        writer.name("mine_avatar_frame")
        this.nullableStringAdapter.toJson(writer, value_.mine_avatar_frame)
        writer.name("days")
        this.nullableLongAdapter.toJson(writer, value_.days)
        writer.name("level")
        this.nullableIntAdapter.toJson(writer, value_.level)
        writer.name("card_url")
        this.nullableStringAdapter.toJson(writer, value_.card_url)
        writer.name("middle_layer_url")
        this.nullableStringAdapter.toJson(writer, value_.middle_layer_url)
        writer.name("title_bg_url")
        this.nullableStringAdapter.toJson(writer, value_.title_bg_url)
        writer.name("diamond_url")
        this.nullableStringAdapter.toJson(writer, value_.diamond_url)
        writer.name("link_url")
        this.nullableStringAdapter.toJson(writer, value_.link_url)
        writer.name("text_color")
        this.nullableStringAdapter.toJson(writer, value_.text_color)
        // Unlike the Parcel path, experience_expire_at is written here, so a JSON round trip keeps
        // it.
        writer.name("experience_expire_at")
        this.nullableLongAdapter.toJson(writer, value_.experience_expire_at)
        writer.endObject()
    }
}
