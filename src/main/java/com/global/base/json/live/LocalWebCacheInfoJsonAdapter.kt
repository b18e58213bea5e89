/*
 * Converts a LocalWebCacheInfo to and from a JSON object with the keys "stable" and "dynamic",
 * reading and writing both through one shared Moshi adapter for nullable LocalWebCacheData. While
 * reading, a bitmask records which keys appeared. When both did, the primary constructor is
 * called. Otherwise a Kotlin default-argument constructor is found by reflection, cached in
 * constructorRef and passed the mask so that missing fields take the class's defaults.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocalWebCacheInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LocalWebCacheInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("stable", "dynamic")

    private val nullableLocalWebCacheDataAdapter: JsonAdapter<LocalWebCacheData?> =
        moshi.adapter(LocalWebCacheData::class.java, emptySet(), "stable")

    @Volatile
    private var constructorRef: Constructor<LocalWebCacheInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LocalWebCacheInfo)"

    override fun fromJson(reader: JsonReader): LocalWebCacheInfo {
        var stable: LocalWebCacheData? = null
        var dynamic: LocalWebCacheData? = null
        // Every bit starts set; bit 0 is cleared when "stable" is read and bit 1 when "dynamic" is
        // read, even if the value is JSON null, so an explicit null replaces the default, and a
        // repeated key simply overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    stable = nullableLocalWebCacheDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    dynamic = nullableLocalWebCacheDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both bits are cleared; with only "stable" present the mask is -1 and not 1 =
        // -2, so the else branch runs and bit 1 makes the constructor use dynamic's default.
        if (mask0 == -4) {
            return LocalWebCacheInfo(
                stable = stable,
                dynamic = dynamic
            )
        } else {
            // Kept after the first lookup, though two threads starting together may each perform
            // the reflection lookup.
            val localConstructor: Constructor<LocalWebCacheInfo> =
                this.constructorRef ?: LocalWebCacheInfo::class.java.getDeclaredConstructor(
                    LocalWebCacheData::class.java,
                    LocalWebCacheData::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef= it }
            return localConstructor.newInstance(
                stable,
                dynamic,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LocalWebCacheInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stable")
        nullableLocalWebCacheDataAdapter.toJson(writer, value_.stable)
        writer.name("dynamic")
        nullableLocalWebCacheDataAdapter.toJson(writer, value_.dynamic)
        writer.endObject()
    }
}
