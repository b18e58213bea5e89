/*
 * Converts VideoSearchDirectedInviteRoomJson to and from JSON by matching seven key names.
 * fromJson walks the object once, keeps each recognised value in a local and clears that key's bit
 * in an int mask. The mask then chooses between the plain constructor and a default-argument
 * constructor found by reflection, which is cached in constructorRef after the first lookup.
 * toJson writes every property in a fixed order through the three shared per-type adapters.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class VideoSearchDirectedInviteRoomJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoSearchDirectedInviteRoomJson>() {

    /**
     * A name's index here is both its branch number in fromJson and its bit in the mask (index n
     * clears bit 1 shl n), so reordering or adding names means changing both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("err_msg", "video_session_id",
            "title", "cover", "mid", "show_mid", "member")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "err_msg")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "video_session_id")

    private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
            moshi.adapter(MemberJson::class.java, emptySet(), "member")

    /**
     * Volatile so a constructor stored by one thread is seen by others; if two threads miss at
     * once, each looks it up and the later write replaces the earlier.
     */
    @Volatile
    private var constructorRef: Constructor<VideoSearchDirectedInviteRoomJson>? = null

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("VideoSearchDirectedInviteRoomJson").append(')')
    }

    override fun fromJson(reader: JsonReader): VideoSearchDirectedInviteRoomJson {
        reader.beginObject()
        // Starting at -1 sets every bit; a low bit still set at the end means that key never
        // appeared and the constructor default should be used.
        var mask = -1
        var err_msg: String? = null
        var video_session_id: Long? = null
        var title: String? = null
        var cover: String? = null
        var mid: Long? = null
        var show_mid: String? = null
        var member: MemberJson? = null
        // If a key repeats, its later value overwrites the earlier one; the bit is already
        // cleared, so the mask is unchanged.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    err_msg = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    video_session_id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    cover = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    mid = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    show_mid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    member = nullableMemberJsonAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // Matches only when all seven low bits are cleared, meaning every key was present,
        // including keys whose value was a JSON null.
        if (mask == 0xffffff80.toInt()) {
            return VideoSearchDirectedInviteRoomJson(
                    err_msg = err_msg,
                    video_session_id = video_session_id,
                    title = title,
                    cover = cover,
                    mid = mid,
                    show_mid = show_mid,
                    member = member
            )
        } else {
            // Example: {"title":"a","mid":5} leaves mask = -1 and not 0x4 and not 0x10 =
            // 0xffffffeb, so the bits for err_msg, video_session_id, cover, show_mid and member
            // stay set and those parameters take their null defaults.
            val localConstructor: Constructor<VideoSearchDirectedInviteRoomJson> =
                    this.constructorRef ?:
                            VideoSearchDirectedInviteRoomJson::class.java.getDeclaredConstructor(String::class.java,
                            Long::class.javaObjectType, String::class.java, String::class.java, Long::class.javaObjectType,
                            String::class.java, MemberJson::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot in that constructor's
            // parameter list.
            return localConstructor.newInstance(err_msg, video_session_id, title, cover, mid, show_mid,
                    member, mask, /*DefaultConstructorMarker*/null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: VideoSearchDirectedInviteRoomJson?) {
        // A null root object is rejected here; callers that need it must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties go through the nullable adapters, so whether they appear as null or are
        // dropped follows the writer's serializeNulls setting.
        writer.name("err_msg")
        nullableStringAdapter.toJson(writer, value_.err_msg)
        writer.name("video_session_id")
        nullableLongAdapter.toJson(writer, value_.video_session_id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("cover")
        nullableStringAdapter.toJson(writer, value_.cover)
        writer.name("mid")
        nullableLongAdapter.toJson(writer, value_.mid)
        writer.name("show_mid")
        nullableStringAdapter.toJson(writer, value_.show_mid)
        writer.name("member")
        nullableMemberJsonAdapter.toJson(writer, value_.member)
        writer.endObject()
    }
}
