/*
 * Converts MrtTransferCoinsSuccessJsonH5 to and from JSON with Moshi. fromJson walks the object's
 * keys, matches each against options by index and reads its value through one of three shared
 * nullable adapters. It records which keys it saw in a bit mask. When every key was seen it calls
 * the primary constructor; otherwise it passes the mask to the Kotlin defaults constructor, which
 * is looked up by reflection once and cached in constructorRef. toJson writes all ten fields in a
 * fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MrtTransferCoinsSuccessJsonH5JsonAdapter(moshi: Moshi) : JsonAdapter<MrtTransferCoinsSuccessJsonH5>() {
    @Volatile
    private var constructorRef: Constructor<MrtTransferCoinsSuccessJsonH5>? = null

    /**
     * The order of these keys fixes the index selectName returns, so it must match the branch
     * numbers in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cn_value", "mrt_id", "mrt_zyid", "mrt_name",
            "user_id", "user_zyid", "user_name", "user_avatar", "user_gender", "ct")

    /**
     * The last argument is the field name Moshi reports in errors; the Long and String adapters
     * below are each reused for every field of their type.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "cn_value")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "mrt_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "mrt_zyid")

    override fun toString(): String = "GeneratedJsonAdapter(" + "MrtTransferCoinsSuccessJsonH5" + ")"

    override fun fromJson(reader: JsonReader): MrtTransferCoinsSuccessJsonH5 {
        var cn_value: Int? = null
        var mrt_id: Long? = null
        var mrt_zyid: String? = null
        var mrt_name: String? = null
        var user_id: Long? = null
        var user_zyid: String? = null
        var user_name: String? = null
        var user_avatar: String? = null
        var user_gender: String? = null
        var ct: String? = null
        // All bits start set, and each key read clears its own bit, from bit 0 for cn_value up to
        // bit 9 for ct, so any bit still set marks a field left at its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options is dropped along with its value, whatever its shape, so
                    // extra keys do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null yields null but still clears the bit, so it counts as
                    // present; a repeated key overwrites the earlier value.
                    cn_value = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    mrt_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    mrt_zyid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    mrt_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    user_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    user_zyid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    user_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    user_avatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    user_gender = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    ct = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 has exactly bits 0 to 9 cleared, meaning all ten keys appeared; e.g. an
        // object with only cn_value and ct leaves mask0 = 0xfffffdfe and takes the else branch.
        if (mask0 == 0xfffffc00.toInt()) {
            return MrtTransferCoinsSuccessJsonH5(
                    cn_value = cn_value,
                    mrt_id = mrt_id,
                    mrt_zyid = mrt_zyid,
                    mrt_name = mrt_name,
                    user_id = user_id,
                    user_zyid = user_zyid,
                    user_name = user_name,
                    user_avatar = user_avatar,
                    user_gender = user_gender,
                    ct = ct
            )
        } else {
            // The defaults constructor is looked up once and cached
            val constructorRef = this.constructorRef
                    ?: MrtTransferCoinsSuccessJsonH5::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                            Long::class.javaObjectType, String::class.java, String::class.java,
                            Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The synthetic constructor takes the ten fields, then the mask, where set bits mean
            // use the declared default, then a trailing null for the marker parameter.
            return constructorRef.newInstance(cn_value, mrt_id, mrt_zyid, mrt_name, user_id, user_zyid, user_name,
                    user_avatar, user_gender, ct, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MrtTransferCoinsSuccessJsonH5?) {
        // Null is rejected rather than written; a caller that needs null support must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field is written, null or not; whether null pairs reach the output follows the
        // writer's serializeNulls setting.
        writer.name("cn_value")
        nullableIntAdapter.toJson(writer, value_.cn_value)
        writer.name("mrt_id")
        nullableLongAdapter.toJson(writer, value_.mrt_id)
        writer.name("mrt_zyid")
        nullableStringAdapter.toJson(writer, value_.mrt_zyid)
        writer.name("mrt_name")
        nullableStringAdapter.toJson(writer, value_.mrt_name)
        writer.name("user_id")
        nullableLongAdapter.toJson(writer, value_.user_id)
        writer.name("user_zyid")
        nullableStringAdapter.toJson(writer, value_.user_zyid)
        writer.name("user_name")
        nullableStringAdapter.toJson(writer, value_.user_name)
        writer.name("user_avatar")
        nullableStringAdapter.toJson(writer, value_.user_avatar)
        writer.name("user_gender")
        nullableStringAdapter.toJson(writer, value_.user_gender)
        writer.name("ct")
        nullableStringAdapter.toJson(writer, value_.ct)
        writer.endObject()
    }
}
