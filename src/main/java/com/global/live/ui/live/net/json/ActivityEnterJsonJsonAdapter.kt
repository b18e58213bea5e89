/*
 * Reads and writes ActivityEnterJson objects as JSON for Moshi. fromJson matches each name against
 * options and keeps the values in locals. For each field with a default that appears, it clears
 * one bit of mask0. When both status and count arrive it calls the plain constructor. Otherwise it
 * uses the synthetic defaults constructor through reflection and caches it in constructorRef.
 * toJson writes all four fields in a fixed order.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActivityEnterJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivityEnterJson>() {
    /**
     * The indices of these names are the branch numbers in the when inside fromJson, so their
     * order must match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "icon",
            "scheme", "count")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "icon")

    @Volatile
    private var constructorRef: Constructor<ActivityEnterJson>? = null

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("ActivityEnterJson").append(')')
        }

    override fun fromJson(reader: JsonReader): ActivityEnterJson {
        var status: Int = 0
        var icon: String? = null
        var scheme: String? = null
        var count: Int = 0
        // Bit 0 tracks status and bit 3 tracks count; a bit that stays set tells the defaults
        // constructor to use the declared default for that parameter.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for status throws instead of falling back to 0.
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> icon = nullableStringAdapter.fromJson(reader)
                2 -> scheme = nullableStringAdapter.fromJson(reader)
                3 -> {
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                            "count", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Example: when both fields are read, -1 with bits 0 and 3 cleared gives 0xfffffff6, so
        // every value came from the JSON.
        if (mask0 == 0xfffffff6.toInt()) {
            // All parameters with defaults were read
            return ActivityEnterJson(
                status = status,
                icon = icon,
                scheme = scheme,
                count = count
            )
        }
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<ActivityEnterJson> = this.constructorRef ?: ActivityEnterJson::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(status, icon, scheme, count, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ActivityEnterJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("icon")
        // icon and scheme are written even when they are null.
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("scheme")
        nullableStringAdapter.toJson(writer, value_.scheme)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
