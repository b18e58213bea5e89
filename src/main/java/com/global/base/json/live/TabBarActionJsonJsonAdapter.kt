/*
 * Reads and writes TabBarActionJson as a JSON object with the keys type, icon and url, using one
 * nullable Int adapter and one nullable String adapter from Moshi. fromJson tracks the keys it has
 * seen in a bit mask and uses it to choose either the direct constructor or a cached reflective
 * constructor that applies defaults. toJson always emits the three keys in this order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TabBarActionJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TabBarActionJson>() {
    /**
     * selectName returns indices 0, 1 and 2 for these names in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "icon", "url")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "icon")

    @Volatile
    private var constructorRef: Constructor<TabBarActionJson>? = null

    /**
     * 38 equals 21 + 16 + 1, the exact length of the result.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TabBarActionJson").append(')') }

    override fun fromJson(reader: JsonReader): TabBarActionJson {
        var type: Int? = null
        var icon: String? = null
        var url: String? = null
        // Bits 1, 2 and 4 are cleared for type, icon and url; reading a JSON null still clears the
        // bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    type = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    icon = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    url = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means all three keys were present. Example: reading only url gives -1 & ~4 = -5, so
        // type and icon take their defaults through the reflective path.
        return if (mask == -8) {
            TabBarActionJson(
                     type = type,
                     icon = icon,
                     url = url
            )
        } else {
            // The parameters are the three fields, the int mask and a marker; the reference is
            // cached after the first lookup.
            val localConstructor: Constructor<TabBarActionJson> = this.constructorRef ?:
            TabBarActionJson::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                     type,
                     icon,
                     url,
                     mask,
                    null
            )
        }
    }

    /**
     * A null object throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: TabBarActionJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.nullableIntAdapter.toJson(writer, value_.type)
        writer.name("icon")
        this.nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("url")
        this.nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
