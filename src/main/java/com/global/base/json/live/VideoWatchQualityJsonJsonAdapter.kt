/*
 * Turns a JSON object with err_msg and watch_quality into a VideoWatchQualityJson and writes one
 * back out. fromJson reads each known key through a shared nullable adapter and keeps a bitmask of
 * which keys it saw. When every key was present, it calls the plain constructor. Otherwise it
 * calls the Kotlin defaults constructor, found by reflection and cached, so that missing keys get
 * their declared defaults.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoWatchQualityJsonJsonAdapter(moshi: Moshi) : JsonAdapter<VideoWatchQualityJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "err_msg", "watch_quality")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "err_msg")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "watch_quality")

    @Volatile
    private var constructorRef: Constructor<VideoWatchQualityJson>? = null

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("VideoWatchQualityJson").append(')')
        }

    override fun fromJson(reader: JsonReader): VideoWatchQualityJson {
        var err_msg: String? = null
        var watch_quality: Int? = null
        // Every bit starts set, and each key read clears its own bit, so a set bit means that
        // property was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    err_msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    watch_quality = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were present.
        if (mask0 == -4) {
            return VideoWatchQualityJson(
                    err_msg,
                    watch_quality
            )
        } else {
            // Example: with only err_msg present, mask0 is -2. Bit 1 stays set, so watch_quality
            // takes its default 0, not null. An explicit JSON null still clears the bit and stores
            // null.
            val localConstructor = this.constructorRef ?: VideoWatchQualityJson::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // If two calls race on the first lookup, each may look the constructor up and
                // store it, and either result works.
                this.constructorRef = it
            }
            // The trailing mask tells the defaults constructor which arguments to ignore in favour
            // of their defaults.
            return localConstructor.newInstance(
                    err_msg,
                    watch_quality,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VideoWatchQualityJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are always written. Whether a null value shows up in the output depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("err_msg")
        nullableStringAdapter.toJson(writer, value_.err_msg)
        writer.name("watch_quality")
        nullableIntAdapter.toJson(writer, value_.watch_quality)
        writer.endObject()
    }
}
