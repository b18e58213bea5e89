/*
 * Converts KtvRewardJson to and from JSON objects with the keys "img_url" and "reward_cnt", both
 * read and written as nullable strings through one shared delegate. fromJson tracks in a bit mask
 * which keys appeared and uses the plain constructor only when both did. Otherwise a cached
 * reflective constructor receives the mask, so absent properties take their declared defaults.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class KtvRewardJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KtvRewardJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("img_url", "reward_cnt")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "img_url")

    @Volatile
    private var constructorRef: Constructor<KtvRewardJson>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("KtvRewardJson").append(')') }

    override fun fromJson(reader: JsonReader): KtvRewardJson {
        var img_url: String? = null
        var reward_cnt: String? = null
        // Bit 0 tracks img_url and bit 1 tracks reward_cnt; each bit stays set while its key is
        // absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    img_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    reward_cnt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, so both keys appeared. With only "img_url"
        // present the mask stays 0xfffffffe, and reward_cnt comes from its default.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set
            return KtvRewardJson(
                img_url,
                reward_cnt
            )
        }

        // Reflective access has to use a constructor with a single set of params, filling
        // in any absent values with Java primitive defaults.
        val localConstructor: Constructor<KtvRewardJson> = this.constructorRef ?:
            KtvRewardJson::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // The mask follows the two values, and null fills the trailing marker parameter.
        return localConstructor.newInstance(
            img_url,
            reward_cnt,
            mask0,
            null
        )
    }

    /**
     * A null value throws here, so callers writing nullable values must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: KtvRewardJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("img_url")
        nullableStringAdapter.toJson(writer, value_.img_url)

        writer.name("reward_cnt")
        nullableStringAdapter.toJson(writer, value_.reward_cnt)

        writer.endObject()
    }
}
