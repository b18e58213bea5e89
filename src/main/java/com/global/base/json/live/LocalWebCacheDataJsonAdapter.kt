/*
 * Reads and writes LocalWebCacheData as a JSON object with the keys version and isCopyFromAssets.
 * The data class declares no defaults, so fromJson needs no bitmask or reflection: it collects
 * both values and calls the constructor directly. It throws if version is absent or null, while a
 * missing isCopyFromAssets simply stays null. Unknown keys are skipped.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocalWebCacheDataJsonAdapter(moshi: Moshi) : JsonAdapter<LocalWebCacheData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("version", "isCopyFromAssets")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "version")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isCopyFromAssets")

    override fun toString(): String = StringBuilder(39).append("GeneratedJsonAdapter(").append("LocalWebCacheData").append(')').toString()

    override fun fromJson(reader: JsonReader): LocalWebCacheData {
        var version: Long? = null
        var isCopyFromAssets: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // version must be a non-null number; a null result fails at once through
                    // Util.unexpectedNull instead of waiting for the end of the object.
                    version = this.longAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                }
                1 -> {
                    // This value may be null or absent, and in both cases the constructor receives
                    // null.
                    isCopyFromAssets = this.nullableBooleanAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // A JSON object with no version key fails here instead of producing an object, since
        // version has no default to fall back on.
        if (version == null) {
            throw Util.missingProperty("version", "version", reader)
        } else {
            return LocalWebCacheData(version, isCopyFromAssets)
        }
    }

    /**
     * Both keys are always written, version first; a null value_ is refused unless the adapter is
     * wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: LocalWebCacheData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        this.longAdapter.toJson(writer, value_.version)
        writer.name("isCopyFromAssets")
        this.nullableBooleanAdapter.toJson(writer, value_.isCopyFromAssets)
        writer.endObject()
    }
}
