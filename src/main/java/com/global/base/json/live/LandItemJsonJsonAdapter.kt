/*
 * Moshi adapter that reads a JSON object's icon and url strings into a LandItemJson and writes
 * them back out. fromJson notes in a bitmask which of the two keys it found. When both were found
 * it calls the constructor directly. Otherwise it calls the reflected default-argument
 * constructor, so absent properties take their declared defaults. That constructor is looked up
 * once and then cached.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LandItemJsonJsonAdapter(moshi: Moshi) : JsonAdapter<LandItemJson>() {
    /**
     * The order here is what selectName returns, so 0 is icon and 1 is url, matching the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "icon")

    @Volatile
    private var constructorRef: Constructor<LandItemJson>? = null

    /**
     * Capacity 34 is the exact length of GeneratedJsonAdapter(LandItemJson): 21 + 12 + 1
     * characters.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("LandItemJson").append(')') }

    override fun fromJson(reader: JsonReader): LandItemJson? {
        var icon: String? = null
        var url: String? = null
        // Every bit starts set; clearing bit 0 or bit 1 records that icon or url was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits were cleared. With only icon present, mask0 stays 0xfffffffe,
        // so the else branch passes it on and url gets its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return LandItemJson(
                    icon = icon,
                    url = url
            )
        } else {
            // The parameters are icon, url, the mask int and Util.DEFAULT_CONSTRUCTOR_MARKER; the
            // trailing null passed below fills the marker slot.
            val localConstructor: Constructor<LandItemJson> = this.constructorRef 
                ?: LandItemJson::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(icon,
                    url,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LandItemJson?) {
        // A null value is rejected here; callers that may pass null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
