/*
 * Converts FunCenterJson to and from a three-key JSON object with Moshi. Reading matches each name
 * against a fixed options list, decodes the value with a nullable adapter, and clears one mask bit
 * for each key it sees; unknown keys are skipped. If every key appeared, the plain constructor
 * runs. Otherwise a cached reflective constructor receives the mask, so absent keys keep their
 * defaults. Writing emits all three names in a fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FunCenterJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FunCenterJson>() {
    /**
     * A name's position in this list is the index selectName returns, so the when branches below
     * must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("show_bubble", "bubble_text",
        "jump_url")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "show_bubble")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bubble_text")

    /**
     * Holds the reflective constructor once it has been looked up; volatile so other threads see
     * it after it is set.
     */
    @Volatile
    private var constructorRef: Constructor<FunCenterJson>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("FunCenterJson").append(')') }

    override fun fromJson(reader: JsonReader): FunCenterJson {
        var show_bubble: Boolean? = null
        var bubble_text: String? = null
        var jump_url: String? = null
        // All bits start set, and each key read clears its own bit; a bit still set tells the
        // constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    show_bubble = nullableBooleanAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null replaces the default.
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    bubble_text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }
                2 -> {
                    jump_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has only the low three bits clear, meaning all three keys were seen. With
        // only show_bubble and jump_url present, the mask is 0xfffffffa and bubble_text takes its
        // default.
        if (mask0 == 0xfffffff8.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return FunCenterJson(
                show_bubble,
                bubble_text,
                jump_url
            )
        } else {
            val localConstructor: Constructor<FunCenterJson> = this.constructorRef ?:
            FunCenterJson::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                show_bubble,
                bubble_text,
                jump_url,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FunCenterJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("show_bubble")
        nullableBooleanAdapter.toJson(writer, value_.show_bubble)
        writer.name("bubble_text")
        nullableStringAdapter.toJson(writer, value_.bubble_text)
        writer.name("jump_url")
        nullableStringAdapter.toJson(writer, value_.jump_url)
        writer.endObject()
    }
}
