/*
 * Reads and writes VideoOperationJson as a JSON object with one nullable key, err_msg, and ignores
 * any other keys on input. It uses the same mask scheme as the VideoMicSettingJson adapter. A
 * present key clears bit 0, and an absent key sends fromJson to the reflective defaults
 * constructor, which is cached in constructorRef.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class VideoOperationJsonJsonAdapter(moshi: Moshi) : JsonAdapter<VideoOperationJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("err_msg")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "err_msg")

    @Volatile
    private var constructorRef: Constructor<VideoOperationJson>? = null

    override fun toString(): String = "GeneratedJsonAdapter(VideoOperationJson)"

    override fun fromJson(reader: JsonReader): VideoOperationJson {
        var err_msg: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // err_msg
                    err_msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, so err_msg appeared, even as null. For an empty object
        // mask0 stays -1, and the defaults constructor supplies err_msg's default.
        return if (mask0 == -2) {
            VideoOperationJson(
                err_msg = err_msg
            )
        } else {
            val localConstructor: Constructor<VideoOperationJson> = this.constructorRef ?:
            VideoOperationJson::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                err_msg,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VideoOperationJson?) {
        // A null value throws rather than writing JSON null; wrapping this adapter with nullSafe()
        // handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("err_msg")
        nullableStringAdapter.toJson(writer, value_.err_msg)
        writer.endObject()
    }
}
