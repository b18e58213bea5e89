/*
 * Converts between a JSON object and MrtActionJson using Moshi. Five string keys map to five
 * nullable String properties, and one shared nullable-String adapter reads and writes all of them.
 * fromJson matches each key by its index in options, stores the value in a local and clears that
 * key's bit in mask0; unknown keys are skipped. The final mask decides whether the primary
 * constructor is called or the cached default-argument constructor is used. toJson always writes
 * all five keys in a fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter
 *
 */
class MrtActionJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MrtActionJson>() {
    /**
     * The order of these names fixes the indices that selectName returns. The when branches and
     * mask bits below depend on that order, so it must not change on its own.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "people_process_url",
            "first_reunion_url", "center_url", "desc")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "text")

    @Volatile
    private var constructorRef: Constructor<MrtActionJson>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MrtActionJson)"

    override fun fromJson(reader: JsonReader): MrtActionJson {
        reader.beginObject()
        var text: String? = null
        var people_process_url: String? = null
        var first_reunion_url: String? = null
        var center_url: String? = null
        var desc: String? = null
        // Starts with every bit set. Bit i stays set until the key at index i in options is seen.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0, and keys 1 to 4 clear bits 1 to 4 the same way. A repeated key
                    // overwrites the earlier value and leaves its bit cleared.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    people_process_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    first_reunion_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    center_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    desc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If all five keys were read, bits 0 to 4 are clear and mask0 is 0xffffffe0. If desc is
        // missing, bit 4 stays set and mask0 is 0xfffffff0, so the else branch runs.
        return if (mask0 == 0xffffffe0.toInt()) {
            // All parameters present, call the primary constructor directly.
            MrtActionJson(
                    text = text,
                    people_process_url = people_process_url,
                    first_reunion_url = first_reunion_url,
                    center_url = center_url,
                    desc = desc
            )
        } else {
            // The constructor is looked up once and kept in constructorRef. Its parameters are the
            // five values, then the mask, then a marker slot that receives null.
            val localConstructor: Constructor<MrtActionJson> = this.constructorRef ?:
                    MrtActionJson::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    text,
                    people_process_url,
                    first_reunion_url,
                    center_url,
                    desc,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MrtActionJson?) {
        // A null value is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("people_process_url")
        nullableStringAdapter.toJson(writer, value_.people_process_url)
        writer.name("first_reunion_url")
        nullableStringAdapter.toJson(writer, value_.first_reunion_url)
        writer.name("center_url")
        nullableStringAdapter.toJson(writer, value_.center_url)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value_.desc)
        writer.endObject()
    }
}
