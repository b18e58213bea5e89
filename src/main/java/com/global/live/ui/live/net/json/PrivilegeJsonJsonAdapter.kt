/*
 * Converts between JSON objects and PrivilegeJson with Moshi, handing each field's value to an
 * adapter taken from the Moshi instance at construction. fromJson walks the object's keys, keeps
 * each recognised value in a local and clears that field's bit in a 16-bit presence mask. If every
 * key appeared, it calls the primary constructor; otherwise it calls Kotlin's defaults constructor
 * through reflection, so absent fields take PrivilegeJson's declared defaults. toJson writes all
 * sixteen keys in one fixed order. The key list, the when branches, the mask bits and the
 * reflective parameter list share one field order and must change together.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Field adapters are resolved once per instance here, so reusing one adapter also keeps the
 * constructor cached in constructorRef.
 */
class PrivilegeJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrivilegeJson>() {
    /**
     * A key's position in this list is the index selectName returns, which picks the when branch
     * in fromJson and the mask bit cleared: index n clears bit n, so "cost" at 9 clears 0x200.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("privilege_id", "medal",
        "avatar", "vfx", "expire_status", "wear_status", "source", "backpack_icon",
        "equip_url", "cost", "expire_duration", "dmk_bubble", "profile", "sendType",
        "buy_currency", "gemstone_cost")

    /**
     * Used only for privilege_id, whose value must be a non-null number.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "privilege_id")

    private val nullableLiveMedalJsonAdapter: JsonAdapter<LiveMedalJson?> =
        moshi.adapter(LiveMedalJson::class.java, emptySet(), "medal")

    private val nullableLiveAvatarJsonAdapter: JsonAdapter<LiveAvatarJson?> =
        moshi.adapter(LiveAvatarJson::class.java, emptySet(), "avatar")

    private val nullableLiveVfxsonAdapter: JsonAdapter<LiveVfxson?> =
        moshi.adapter(LiveVfxson::class.java, emptySet(), "vfx")

    /**
     * Shared by expire_status and wear_status, both of which must be non-null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "expire_status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "source")

    /**
     * The boxed Long type lets a JSON null be stored as null; cost, expire_duration and
     * gemstone_cost all share this adapter.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "cost")

    private val nullableDmkBubbleJsonAdapter: JsonAdapter<DmkBubbleJson?> =
        moshi.adapter(DmkBubbleJson::class.java, emptySet(), "dmk_bubble")

    private val nullableProfileJsonAdapter: JsonAdapter<ProfileJson?> =
        moshi.adapter(ProfileJson::class.java, emptySet(), "profile")

    /**
     * Shared by sendType and buy_currency.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "sendType")

    @Volatile
    private var constructorRef: Constructor<PrivilegeJson>? = null

    /**
     * Capacity 35 is exactly the label's length (21 + 13 + 1 characters).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PrivilegeJson").append(')')
    }

    /**
     * Missing keys leave their mask bit set and unknown keys are skipped. An explicit null for
     * privilege_id, expire_status or wear_status throws a JsonDataException naming the field and
     * the reader's path.
     */
    override fun fromJson(reader: JsonReader): PrivilegeJson {
        // These starting values matter only when the key is missing; the set mask bit then makes
        // the defaults constructor ignore them and use the declared default.
        var privilege_id: Long? = 0L
        var medal: LiveMedalJson? = null
        var avatar: LiveAvatarJson? = null
        var vfx: LiveVfxson? = null
        var expire_status: Int? = 0
        var wear_status: Int? = 0
        var source: String? = null
        var backpack_icon: String? = null
        var equip_url: String? = null
        var cost: Long? = null
        var expire_duration: Long? = null
        var dmk_bubble: DmkBubbleJson? = null
        var profile: ProfileJson? = null
        var sendType: Int? = null
        var buy_currency: Int? = null
        var gemstone_cost: Long? = null
        // -1 has all 32 bits set; each parsed field clears its own bit from 0 to 15, and the upper
        // 16 bits are never touched.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options makes selectName return -1; both the name and its value
                    // are consumed so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    privilege_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "privilege_id", "privilege_id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    medal = nullableLiveMedalJsonAdapter.fromJson(reader)
                    // Nullable fields clear their bit even when the JSON value is null, so an
                    // explicit null replaces the class default instead of falling back to it.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    avatar = nullableLiveAvatarJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    vfx = nullableLiveVfxsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    expire_status = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("expire_status", "expire_status", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    wear_status = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("wear_status", "wear_status", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    source = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    backpack_icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    equip_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    cost = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    expire_duration = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    dmk_bubble = nullableDmkBubbleJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    profile = nullableProfileJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    sendType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    buy_currency = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    gemstone_cost = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
            }
        }
        reader.endObject()
        // Equality holds only when bits 0 to 15 are all clear, that is when all sixteen keys were
        // read; the three !! cannot fail, since those locals start non-null and their branches
        // throw on null. Example: an object holding only privilege_id and medal leaves mask0 =
        // 0xfffffffc, so the else branch runs with bits 2 to 15 set.
        if (mask0 == 0xffff0000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PrivilegeJson(
                privilege_id = privilege_id!!,
                medal = medal,
                avatar = avatar,
                vfx = vfx,
                expire_status = expire_status!!,
                wear_status = wear_status!!,
                source = source,
                backpack_icon = backpack_icon,
                equip_url = equip_url,
                cost = cost,
                expire_duration = expire_duration,
                dmk_bubble = dmk_bubble,
                profile = profile,
                sendType = sendType,
                buy_currency = buy_currency,
                gemstone_cost = gemstone_cost
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PrivilegeJson> =
                this.constructorRef ?: PrivilegeJson::class.java.getDeclaredConstructor(Long::class.java,
                    LiveMedalJson::class.java, LiveAvatarJson::class.java, LiveVfxson::class.java,
                    Int::class.java, Int::class.java, String::class.java, String::class.java,
                    String::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
                    DmkBubbleJson::class.java, ProfileJson::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, Long::class.javaObjectType, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Arguments follow PrivilegeJson's parameter order, then the mask saying which
            // parameters take defaults, then null for the marker. The looked-up types must match
            // exactly: primitive long and int for the three non-null fields, boxed types for the
            // nullable ones and a trailing int for the mask; otherwise getDeclaredConstructor
            // throws NoSuchMethodException.
            return localConstructor.newInstance(
                privilege_id,
                medal,
                avatar,
                vfx,
                expire_status,
                wear_status,
                source,
                backpack_icon,
                equip_url,
                cost,
                expire_duration,
                dmk_bubble,
                profile,
                sendType,
                buy_currency,
                gemstone_cost,
                mask0,
                null
                )
        }
    }

    /**
     * Every key is written, nullable ones included, in the same order as the options list.
     */
    override fun toJson(writer: JsonWriter, value_: PrivilegeJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name() call must be followed by exactly one value write before the next name or
        // endObject.
        writer.beginObject()
        writer.name("privilege_id")
        longAdapter.toJson(writer, value_.privilege_id)
        writer.name("medal")
        nullableLiveMedalJsonAdapter.toJson(writer, value_.medal)
        writer.name("avatar")
        nullableLiveAvatarJsonAdapter.toJson(writer, value_.avatar)
        writer.name("vfx")
        nullableLiveVfxsonAdapter.toJson(writer, value_.vfx)
        writer.name("expire_status")
        intAdapter.toJson(writer, value_.expire_status)
        writer.name("wear_status")
        intAdapter.toJson(writer, value_.wear_status)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value_.source)
        writer.name("backpack_icon")
        nullableStringAdapter.toJson(writer, value_.backpack_icon)
        writer.name("equip_url")
        nullableStringAdapter.toJson(writer, value_.equip_url)
        writer.name("cost")
        nullableLongAdapter.toJson(writer, value_.cost)
        writer.name("expire_duration")
        nullableLongAdapter.toJson(writer, value_.expire_duration)
        writer.name("dmk_bubble")
        nullableDmkBubbleJsonAdapter.toJson(writer, value_.dmk_bubble)
        writer.name("profile")
        nullableProfileJsonAdapter.toJson(writer, value_.profile)
        writer.name("sendType")
        nullableIntAdapter.toJson(writer, value_.sendType)
        writer.name("buy_currency")
        nullableIntAdapter.toJson(writer, value_.buy_currency)
        writer.name("gemstone_cost")
        nullableLongAdapter.toJson(writer, value_.gemstone_cost)
        writer.endObject()
    }
}
