/*
 * Converts ProfileTopEntriesExt to and from JSON with Moshi. fromJson collects icon and num in any
 * order and tracks which were seen in a bit mask. It then picks either the plain constructor or a
 * cached reflective constructor that fills in defaults. toJson writes both keys in order.
 */
package com.global.base.json.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileTopEntriesExtJsonAdapter(
    moshi: Moshi
): JsonAdapter<ProfileTopEntriesExt>()  {
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "num")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "icon")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "num")

    @Volatile
    private var constructorRef: Constructor<ProfileTopEntriesExt>? = null

    /**
     * 42 is the exact result length: a 21-character prefix, a 20-character name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ProfileTopEntriesExt").append(')')
    }

    override fun fromJson(reader: JsonReader): ProfileTopEntriesExt? {
        // Bit 0 stands for icon and bit 1 for num; a bit stays set only when its key never
        // appeared.
        var mask0 = -1
        var icon: String? = null
        var num: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    num = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC means both low bits were cleared. With only "num" in the JSON the mask is
        // 0xFFFFFFFE, so the else branch runs and icon takes its default.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            return ProfileTopEntriesExt(
                    icon,
                    num
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ProfileTopEntriesExt> = this.constructorRef ?: ProfileTopEntriesExt::class.java.getDeclaredConstructor(
                    String::class.java, Double::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // mask0 tells the synthetic constructor which arguments to replace with defaults, and
            // the final null fills the marker slot.
            return localConstructor.newInstance(icon, num, mask0, null)
        }
    }

    /**
     * A null value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ProfileTopEntriesExt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("num")
        nullableDoubleAdapter.toJson(writer, value_.num)
        writer.endObject()
    }
}
