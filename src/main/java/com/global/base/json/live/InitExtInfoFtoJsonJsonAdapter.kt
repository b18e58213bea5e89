/*
 * Converts JSON objects to and from InitExtInfoFtoJson using Moshi's streaming API. fromJson reads
 * ongoing and jump_url through shared nullable Boolean and String adapters and skips any other key
 * with its value. It clears one mask bit per key seen. If both keys appeared it calls the
 * constructor directly. Otherwise it looks up and caches the synthetic defaults constructor and
 * passes the mask, so missing properties keep their declared null defaults. toJson writes both
 * properties in the same order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InitExtInfoFtoJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InitExtInfoFtoJson>() {
    /**
     * Index 0 is ongoing and index 1 is jump_url, matching the when branches and mask bits 1 and
     * 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ongoing", "jump_url")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "ongoing")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "jump_url")

    /**
     * Cached defaults constructor, set lazily by fromJson and reused by later reads.
     */
    @Volatile
    private var constructorRef: Constructor<InitExtInfoFtoJson>? = null

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("InitExtInfoFtoJson").append(')') }

    override fun fromJson(reader: JsonReader): InitExtInfoFtoJson {
        // All bits are set at first; clearing bit 0 or bit 1 records that ongoing or jump_url was
        // seen.
        var localMask = -1
        reader.beginObject()
        var ongoing: Boolean? = null
        var jump_url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ongoing = nullableBooleanAdapter.fromJson(reader)
                    localMask = localMask and 1.inv()
                }
                1 -> {
                    jump_url = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits were cleared. Example: input {"ongoing": true} leaves the
        // mask at 0xfffffffd, so jump_url takes its default through the reflective path.
        if (localMask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return InitExtInfoFtoJson(
                    ongoing = ongoing,
                    jump_url = jump_url
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<InitExtInfoFtoJson>? = this.constructorRef ?:
                    InitExtInfoFtoJson::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The trailing null fills the marker parameter that only distinguishes the synthetic
            // constructor's signature.
            val localInstance = localConstructor!!.newInstance(ongoing, jump_url, localMask, null)
            return localInstance
        }
    }

    override fun toJson(writer: JsonWriter, value: InitExtInfoFtoJson?) {
        // A null top-level value is rejected, while null property values are still written below
        // through the nullable adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ongoing")
        nullableBooleanAdapter.toJson(writer, value.ongoing)
        writer.name("jump_url")
        nullableStringAdapter.toJson(writer, value.jump_url)
        writer.endObject()
    }
}
