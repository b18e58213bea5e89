/*
 * Maps JSON objects with "video_session_id", "mid" and "pk_info" keys to VideoPkStateJson and
 * back. Both Long fields share one adapter, and pk_info goes through a VideoPkInfo adapter taken
 * from Moshi. During fromJson a three-bit mask records which keys were read. A full mask calls the
 * constructor directly; otherwise a cached reflective constructor receives the mask so absent
 * fields use their defaults.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoPkStateJsonJsonAdapter(moshi: Moshi) : JsonAdapter<VideoPkStateJson>() {

    /**
     * Indices 0, 1 and 2 here line up with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("video_session_id", "mid", "pk_info")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "video_session_id")

    private val nullableVideoPkInfoAdapter: JsonAdapter<VideoPkInfo?> =
        moshi.adapter(VideoPkInfo::class.java, emptySet(), "pk_info")

    @Volatile
    private var constructorRef: Constructor<VideoPkStateJson>? = null

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("VideoPkStateJson").append(')') }

    override fun fromJson(reader: JsonReader): VideoPkStateJson {
        var video_session_id: Long? = null
        var mid: Long? = null
        var pk_info: VideoPkInfo? = null
        // All bits are set at the start. A cleared bit means that key was read, even if its value
        // was JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    video_session_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    mid = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    pk_info = nullableVideoPkInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 has bits 0 to 2 cleared, so all three keys came. An object holding only "mid"
        // leaves 0xFFFFFFFD and takes the else branch.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            return VideoPkStateJson(
                video_session_id = video_session_id,
                mid = mid,
                pk_info = pk_info
            )
        } else {
            // The constructor is looked up once and kept in the volatile field. Its argument list
            // is the three property types, the int mask and the marker type, with null passed for
            // the marker.
            val localConstructor: Constructor<VideoPkStateJson> = this.constructorRef ?:
                                                                  VideoPkStateJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    Long::class.javaObjectType, VideoPkInfo::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(video_session_id,
                mid,
                pk_info,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null. Callers that need to write null use
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: VideoPkStateJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("video_session_id")
        nullableLongAdapter.toJson(writer, value_.video_session_id)
        writer.name("mid")
        nullableLongAdapter.toJson(writer, value_.mid)
        writer.name("pk_info")
        nullableVideoPkInfoAdapter.toJson(writer, value_.pk_info)
        writer.endObject()
    }
}
