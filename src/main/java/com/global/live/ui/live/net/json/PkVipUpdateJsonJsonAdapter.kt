/*
 * Converts PkVipUpdateJson to and from JSON for Moshi. fromJson records which keys it saw in a
 * bitmask, then picks either the plain constructor or a cached reflected defaults constructor.
 * toJson writes both keys.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PkVipUpdateJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PkVipUpdateJson>() {
    /**
     * The key order here fixes the indexes that selectName returns: 0 for level_icon and 1 for
     * level.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("level_icon", "level")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "level_icon")

  @Volatile
    private var constructorRef: Constructor<PkVipUpdateJson>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PkVipUpdateJson").append(')')
    }

    override fun fromJson(reader: JsonReader): PkVipUpdateJson {
        var level_icon: String? = null
        var level: String? = null
        // Starts with all bits set. Bit 0 stands for level_icon and bit 1 for level, and each bit
        // is cleared once its key is read, even when the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    level_icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    level = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // selectName returns -1 for an unknown key, so both its name and its value are
                    // skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives 0xfffffffc, meaning every key was present, so the ordinary
        // constructor is used.
        if (mask0 == 0xfffffffc.toInt()) {
            return PkVipUpdateJson(
                level_icon = level_icon,
                level = level,
            )
        } else {
            // If only level arrived, mask0 is 0xfffffffe, and the set bit 0 tells the defaults
            // constructor to use level_icon's default. The constructor found here is stored in
            // constructorRef for later calls.
            val localConstructor: Constructor<PkVipUpdateJson> = this.constructorRef ?:
                PkVipUpdateJson::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                level_icon,
                level,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PkVipUpdateJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("level_icon")
        nullableStringAdapter.toJson(writer, value_.level_icon)
        writer.name("level")
        nullableStringAdapter.toJson(writer, value_.level)
        writer.endObject()
    }
}
