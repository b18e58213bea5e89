/*
 * Maps GalaRewardItemJson to and from JSON through Moshi, using a String, an Int and a Boolean
 * delegate adapter. While reading, each recognised key clears its bit in a mask. If all four keys
 * appeared, the primary constructor is used. Otherwise the reflective default-argument constructor
 * is used, and its set mask bits select defaults for the missing keys. Writing emits icon, num,
 * description and is_gold in that order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Auto generated Adapter
 */
class GalaRewardItemJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GalaRewardItemJson>() {
    /**
     * Positions 0 to 3 are the branch numbers used in fromJson, so reordering this list means
     * reordering those branches as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "icon",
        "num",
        "description",
        "is_gold"
    )

    /**
     * Shared by icon and description.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "icon")

    /**
     * Uses the boxed Integer type, so the adapter can yield null for num.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "num")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_gold")

    /**
     * Filled on the first read that lacks a key, then reused by later reads.
     */
    @Volatile
    private var constructorRef: Constructor<GalaRewardItemJson>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("GalaRewardItemJson").append(')')
    }
    override fun fromJson(reader: JsonReader): GalaRewardItemJson? = reader.run {
        var icon: String? = null
        var num: Int? = null
        var description: String? = null
        var is_gold: Boolean? = null
        // Bits 0 to 3 track icon, num, description and is_gold; a bit stays set while its key is
        // absent.
        var mask: Int = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    // Keys not listed in options are skipped together with their values.
                    skipName()
                    skipValue()
                }
                0 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    num = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    is_gold = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        endObject()
        // 0xfffffff0 has all four low bits cleared, meaning every key was read.
        if (mask == 0xfffffff0.toInt()) {
            GalaRewardItemJson(
                icon = icon,
                num = num,
                description = description,
                is_gold = is_gold
            )
        } else {
            // Example: {"num":3,"is_gold":true} ends with mask 0xfffffff5. Bits 0 and 2 remain
            // set, so icon and description take their null defaults, while num is 3 and is_gold is
            // true.
            val localConstructor: Constructor<GalaRewardItemJson> = this@GalaRewardItemJsonJsonAdapter.constructorRef ?: GalaRewardItemJson::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType, String::class.java, Boolean::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@GalaRewardItemJsonJsonAdapter.constructorRef = it }
            localConstructor.newInstance(icon, num, description, is_gold, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GalaRewardItemJson?): Unit = writer.run {
        // Writing a null item throws; wrap the adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        run {
            name("icon")
            nullableStringAdapter.toJson(writer, value_.icon)
        }
        run {
            name("num")
            nullableIntAdapter.toJson(writer, value_.num)
        }
        run {
            name("description")
            nullableStringAdapter.toJson(writer, value_.description)
        }
        run {
            name("is_gold")
            nullableBooleanAdapter.toJson(writer, value_.is_gold)
        }
        endObject()
    }
}
