/*
 * Converts FlagJson to and from JSON with Moshi. fromJson matches each name to an index in the
 * options table and hands the value to a per-type adapter. It records in a bitmask whether the
 * defaulted region_code was seen, then builds the object through the primary constructor or
 * through a cached synthetic default-argument constructor. Last, it applies pinyin, which is not a
 * constructor parameter. toJson always writes all six names, nulls included.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FlagJsonJsonAdapter(moshi: Moshi) : JsonAdapter<FlagJson>() {

    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * when branches 0 to 5.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("country", "region_code", "url", "area_code", "phone",
            "pinyin")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "country")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "region_code")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "area_code")

    /**
     * Filled on the first reflective lookup and reused after that; volatile so other threads see
     * the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<FlagJson>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("FlagJson").append(')')
    }

    override fun fromJson(reader: JsonReader): FlagJson {
        var country: String? = null
        var region_code: Int = 0
        var url: String? = null
        var area_code: Long? = null
        var phone: String? = null
        var pinyinTemp : String? = null
        // Set to 1 when the pinyin key appears at all, even with a null value.
        var pinyinOk = 0
        // Each cleared bit marks a defaulted constructor parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> country = nullableStringAdapter.fromJson(reader)
                1 -> {
                    // An explicit JSON null for region_code throws instead of falling back to the
                    // default 0.
                    region_code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "region_code", "region_code", reader
                    )
                    // Clears bit 1, which is region_code's parameter position: -1 and 0xfffffffd
                    // leaves 0xfffffffd.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> url = nullableStringAdapter.fromJson(reader)
                3 -> area_code = nullableLongAdapter.fromJson(reader)
                4 -> phone = nullableStringAdapter.fromJson(reader)
                5 -> {
                    pinyinTemp = nullableStringAdapter.fromJson(reader)
                    pinyinOk = 1
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: FlagJson
        // Equal only when region_code was present, so every argument is known and the primary
        // constructor can be called directly.
        if (mask0 == 0xfffffffd.toInt()) {
            result = FlagJson(country, region_code, url, area_code, phone)
        } else {
            // Missing defaulted fields go through the synthetic default-arguments constructor
            val localConstructor: Constructor<FlagJson> = this.constructorRef
                ?: FlagJson::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // A mask that still has bit 1 set tells the synthetic constructor to use the default 0
            // for region_code; the trailing null fills the marker parameter.
            result = localConstructor.newInstance(country, region_code, url, area_code, phone, mask0, null)
        }
        // If the key was absent, the object keeps its initializer value; an explicit JSON null
        // overwrites it with null.
        result.pinyin = if (pinyinOk == 0) result.pinyin else pinyinTemp
        return result
    }

    override fun toJson(writer: JsonWriter, value_: FlagJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("region_code")
        intAdapter.toJson(writer, value_.region_code)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("area_code")
        nullableLongAdapter.toJson(writer, value_.area_code)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("pinyin")
        nullableStringAdapter.toJson(writer, value_.pinyin)
        writer.endObject()
    }
}
