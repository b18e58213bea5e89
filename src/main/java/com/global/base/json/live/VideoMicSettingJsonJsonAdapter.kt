/*
 * Converts VideoMicSettingJson to and from a JSON object with the nullable keys err_msg,
 * close_status and close_source. fromJson reads keys in any order and records in a bit mask which
 * ones appeared. If all three appeared it calls the primary constructor. Otherwise it calls the
 * Kotlin default-arguments constructor, found by reflection and cached in constructorRef. toJson
 * writes all three keys in a fixed order through the same delegate adapters.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class VideoMicSettingJsonJsonAdapter(moshi: Moshi) : JsonAdapter<VideoMicSettingJson>() {
    /**
     * Option indices follow this order, so the when branches in fromJson depend on err_msg being
     * 0, close_status 1 and close_source 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("err_msg", "close_status",
        "close_source")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "err_msg")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "close_status")

    /**
     * fromJson stores the reflected constructor here after its first lookup so later calls reuse
     * it; Volatile makes a stored value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<VideoMicSettingJson>? = null

    override fun toString(): String = "GeneratedJsonAdapter(VideoMicSettingJson)"

    override fun fromJson(reader: JsonReader): VideoMicSettingJson {
        var err_msg: String? = null
        var close_status: Int? = null
        var close_source: String? = null
        // All bits start set, and each key read clears its own bit: err_msg is bit 0, close_status
        // bit 1 and close_source bit 2. A bit left set tells the defaults constructor to use that
        // parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // err_msg
                    err_msg = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null is passed instead of the
                    // default; a repeated key just overwrites the earlier value.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    // close_status
                    close_status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    // close_source
                    close_source = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, meaning all three keys appeared. With only err_msg
        // present, mask0 is -2, so the reflective branch runs and close_status and close_source
        // take their defaults.
        return if (mask0 == -8) {
            VideoMicSettingJson(
                err_msg = err_msg,
                close_status = close_status,
                close_source = close_source
            )
        } else {
            val localConstructor: Constructor<VideoMicSettingJson> = this.constructorRef ?:
            VideoMicSettingJson::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                err_msg,
                close_status,
                close_source,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VideoMicSettingJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("err_msg")
        nullableStringAdapter.toJson(writer, value_.err_msg)
        writer.name("close_status")
        nullableIntAdapter.toJson(writer, value_.close_status)
        writer.name("close_source")
        nullableStringAdapter.toJson(writer, value_.close_source)
        writer.endObject()
    }
}
