/*
 * Converts VideoLinkEventJson to and from JSON with Moshi, handing each property to a per-type
 * adapter built once when this adapter is constructed. fromJson matches each name in the object
 * against a fixed option table, stores the decoded value in a local, and clears one bit of mask0
 * for each field it sees. If all nine fields were present it calls the primary constructor
 * directly. Otherwise it passes the mask to the Kotlin synthetic defaults constructor, which it
 * looks up by reflection once and caches in constructorRef. toJson writes the properties in
 * declaration order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.global.live.json.account.MemberJson

public class VideoLinkEventJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VideoLinkEventJson>() {
    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * when branches in fromJson and the mask bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("video_session_id", "type",
            "mid", "status", "msg", "member", "pos", "close_status", "source")

    /**
     * Shared by both Long fields, video_session_id and mid.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "video_session_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    /**
     * This non-null Int adapter is used only for status; pos and close_status use the boxed
     * nullable adapter below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "msg")

    private val nullableMemberJsonAdapter: JsonAdapter<com.global.live.json.account.MemberJson?> =
            moshi.adapter(com.global.live.json.account.MemberJson::class.java, emptySet(), "member")

    /**
     * javaObjectType selects the boxed Integer, so a JSON null decodes to null instead of failing;
     * this adapter is shared by pos and close_status.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "pos")

    /**
     * Volatile so that a constructor cached by one thread is visible to other threads; concurrent
     * first calls may each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<VideoLinkEventJson>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("VideoLinkEventJson").append(')')
    }

    override fun fromJson(reader: JsonReader): VideoLinkEventJson {
        // Locals start at the property defaults, but for fields absent from the JSON these values
        // are ignored, because the mask bit stays set and the defaults constructor supplies the
        // default itself.
        var video_session_id: Long? = 0L
        var type: String? = ""
        var mid: Long? = 0L
        var status: Int? = 0
        var msg: String? = null
        var member: com.global.live.json.account.MemberJson? = null
        var pos: Int? = null
        var close_status: Int? = null
        var source: String? = ""
        // All bits start set; bit i (value 1 shl i) is cleared only when field i is read, and bits
        // above 8 are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null field throws here rather than falling
                    // back to the default.
                    video_session_id = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("video_session_id", "video_session_id", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    mid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mid", "mid",
                            reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    // JSON null is accepted here and still clears the bit, so the decoded null is
                    // passed on as given.
                    msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    member = nullableMemberJsonAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    pos = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    close_status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
                            "source", reader)
                    mask0 = mask0 and (256.inv())
                }
                else -> {}
            }
        }
        reader.endObject()
        // 0xfffffe00 is -1 with the low nine bits cleared, meaning every field appeared. For
        // example, a payload missing only source keeps bit 256 set, giving mask0 = 0xffffff00, so
        // it takes the reflective path.
        if (mask0 == 0xfffffe00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return VideoLinkEventJson(
                video_session_id = video_session_id!!,
                type = type!!,
                mid = mid!!,
                status = status!!,
                msg = msg,
                member = member,
                pos = pos,
                close_status = close_status,
                source = source!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, caching it
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<VideoLinkEventJson> = this.constructorRef ?:
                VideoLinkEventJson::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java, 
                    com.global.live.json.account.MemberJson::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java, 
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the parameter types looked up above: the nine properties, then the
            // mask marking which of them to replace with defaults, then null for the marker
            // parameter.
            return localConstructor.newInstance(
                video_session_id,
                type,
                mid,
                status,
                msg,
                member,
                pos,
                close_status,
                source,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VideoLinkEventJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in declaration order, no matter what order fromJson read them in.
        writer.beginObject()
        writer.name("video_session_id")
        longAdapter.toJson(writer, value_.video_session_id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("mid")
        longAdapter.toJson(writer, value_.mid)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.name("member")
        nullableMemberJsonAdapter.toJson(writer, value_.member)
        writer.name("pos")
        nullableIntAdapter.toJson(writer, value_.pos)
        writer.name("close_status")
        nullableIntAdapter.toJson(writer, value_.close_status)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.endObject()
    }
}
