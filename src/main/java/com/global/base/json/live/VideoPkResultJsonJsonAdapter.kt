/*
 * Converts JSON objects with "video_session_id", "room_id", "scene" and "pk_res" keys to
 * VideoPkResultJson and back. The two id keys share one Long adapter, and pk_res is handled by the
 * PkRoomResJson adapter from Moshi. fromJson tracks which keys appeared in a four-bit mask. When
 * every key is present it calls the constructor directly; otherwise it uses a cached reflective
 * constructor so missing fields get their declared defaults.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.global.live.ui.live.net.json.PkRoomResJson

class VideoPkResultJsonJsonAdapter(moshi: Moshi) : JsonAdapter<VideoPkResultJson>() {

    /**
     * The index order here matches the when branches in fromJson. Changing one without the other
     * would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("video_session_id", "room_id",
        "scene", "pk_res")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "video_session_id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "scene")

    private val nullablePkRoomResJsonAdapter: JsonAdapter<PkRoomResJson?> =
        moshi.adapter(PkRoomResJson::class.java, emptySet(), "pk_res")

    @Volatile
    private var constructorRef: Constructor<VideoPkResultJson>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("VideoPkResultJson").append(')') }

    override fun fromJson(reader: JsonReader): VideoPkResultJson {
        var video_session_id: Long? = null
        var room_id: Long? = null
        var scene: String? = null
        var pk_res: PkRoomResJson? = null
        // Bits 0 to 3 stand for the four keys in options order, and each is cleared as its key is
        // read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognized keys are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    video_session_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    room_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    scene = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    pk_res = nullablePkRoomResJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF0 means all four keys were present. If only "room_id" and "scene" came, the
        // mask is 0xFFFFFFF9, so the reflective path runs with bits 0 and 3 still set and those
        // two fields defaulting.
        if (mask0 == 0xFFFFFFF0.toInt()) {
            return VideoPkResultJson(
                video_session_id = video_session_id,
                room_id = room_id,
                scene = scene,
                pk_res = pk_res,
            )
        } else {
            // The parameter types must match the class's four properties in order, followed by the
            // int mask and the marker type. The result is cached in constructorRef so later calls
            // skip the lookup.
            val localConstructor: Constructor<VideoPkResultJson> = this.constructorRef ?:
            VideoPkResultJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                Long::class.javaObjectType, String::class.java, PkRoomResJson::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(video_session_id,
                room_id,
                scene,
                pk_res,
                mask0,
                null
            )
        }
    }

    /**
     * Every key is written in a fixed order, each value through its nullable adapter. A null
     * object throws rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: VideoPkResultJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("video_session_id")
        nullableLongAdapter.toJson(writer, value_.video_session_id)
        writer.name("room_id")
        nullableLongAdapter.toJson(writer, value_.room_id)
        writer.name("scene")
        nullableStringAdapter.toJson(writer, value_.scene)
        writer.name("pk_res")
        nullablePkRoomResJsonAdapter.toJson(writer, value_.pk_res)
        writer.endObject()
    }
}
