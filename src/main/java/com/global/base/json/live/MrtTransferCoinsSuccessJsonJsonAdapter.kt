/*
 * Reads and writes MrtTransferCoinsSuccessJson with Moshi, handing both LightMemberJson fields to
 * Moshi's adapter for that type. fromJson matches keys by index and tracks which of the four keys
 * it saw in a mask. From that mask it picks either the primary constructor or the cached Kotlin
 * defaults constructor. toJson writes all four fields in declaration order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MrtTransferCoinsSuccessJsonJsonAdapter(moshi: Moshi) :
        JsonAdapter<MrtTransferCoinsSuccessJson>() {
    /**
     * Holds the defaults constructor after its first lookup; volatile so a lookup made on one
     * thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<MrtTransferCoinsSuccessJson>? = null

    /**
     * Indices 0 to 3 of these keys must line up with the when branches in fromJson and with mask
     * bits 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cn_value", "mrt_member", "member", "ct")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "cn_value")

    /**
     * One adapter serves both mrt_member and member; the name passed is only the field name Moshi
     * reports in errors.
     */
    private val nullableLightMemberJsonAdapter: JsonAdapter<LightMemberJson?> = moshi.adapter(LightMemberJson::class.java, emptySet(), "mrt_member")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "ct")

    override fun toString(): String = "GeneratedJsonAdapter(" + "MrtTransferCoinsSuccessJson" + ")"

    override fun fromJson(reader: JsonReader): MrtTransferCoinsSuccessJson {
        var cn_value: Int? = null
        var mrt_member: LightMemberJson? = null
        var member: LightMemberJson? = null
        var ct: String? = null
        // Starts with all bits set; reading a key clears bit 0, 1, 2 or 3 for cn_value,
        // mrt_member, member or ct respectively.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra keys do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cn_value = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A nested object is parsed by the LightMemberJson adapter; a JSON null gives
                    // null and still marks the field as seen.
                    mrt_member = nullableLightMemberJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    member = nullableLightMemberJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    ct = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four keys were read; e.g. a payload with only member and ct gives
        // -1 & ~4 & ~8 = 0xfffffff3, which goes to the defaults constructor.
        if (mask0 == 0xfffffff0.toInt()) {
            return MrtTransferCoinsSuccessJson(
                    cn_value = cn_value,
                    mrt_member = mrt_member,
                    member = member,
                    ct = ct
            )
        } else {
            // The defaults constructor is looked up once and cached
            val constructorRef = this.constructorRef
                    ?: MrtTransferCoinsSuccessJson::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                            LightMemberJson::class.java, LightMemberJson::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The arguments follow the constructor signature: the four fields, the Int mask, then
            // null for the marker parameter.
            return constructorRef.newInstance(cn_value, mrt_member, member, ct, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MrtTransferCoinsSuccessJson?) {
        // Null is rejected; callers that need null support wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Nested members are written as objects by their adapter, and null fields follow the
        // writer's serializeNulls setting.
        writer.name("cn_value")
        nullableIntAdapter.toJson(writer, value_.cn_value)
        writer.name("mrt_member")
        nullableLightMemberJsonAdapter.toJson(writer, value_.mrt_member)
        writer.name("member")
        nullableLightMemberJsonAdapter.toJson(writer, value_.member)
        writer.name("ct")
        nullableStringAdapter.toJson(writer, value_.ct)
        writer.endObject()
    }
}
