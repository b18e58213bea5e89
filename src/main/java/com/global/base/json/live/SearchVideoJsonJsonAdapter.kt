/*
 * Converts SearchVideoJson to and from JSON objects with Moshi. fromJson reads keys in any order
 * and records which of the eight known keys appeared in a bitmask. If every key appeared, it calls
 * the primary constructor directly; otherwise it calls the Kotlin default-argument constructor,
 * found by reflection and cached in constructorRef. toJson writes the eight fields in a fixed
 * order through the same per-type delegate adapters.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchVideoJsonJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SearchVideoJson>() {
    /**
     * The key order here sets the indexes that selectName returns. The when branches in fromJson
     * and the mask bits depend on it: index n clears bit n.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(
                    "mid",
                    "live_on",
                    "video_session_id",
                    "video_room_id",
                    "title",
                    "cover",
                    "tag",
                    "mode_id")

    /**
     * Requesting the boxed type gives an adapter that reads JSON null as null. The last argument
     * is a field name Moshi uses in error messages. All four Long properties share this adapter.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "mid")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "live_on")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val nullableVideoLiveTagJsonAdapter: JsonAdapter<VideoLiveTagJson?> =
            moshi.adapter(VideoLiveTagJson::class.java, emptySet(), "tag")

    /**
     * Caches the reflective constructor. It is volatile so a lookup made on one thread is visible
     * to others, but two threads racing on first use may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SearchVideoJson>? = null

    /**
     * Capacity 37 is the exact result length: 21 characters of prefix, 15 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SearchVideoJson").append(')') }
    override fun fromJson(reader: JsonReader): SearchVideoJson {
        // Starts with all 32 bits set. Each key read clears its own bit, so a bit still set
        // afterwards tells the constructor to use the default for that parameter.
        var mask0 = -1
        reader.beginObject()
        var mid: Long? = null
        var live_on: Int? = null
        var video_session_id: Long? = null
        var video_room_id: Long? = null
        var title: String? = null
        var cover: String? = null
        var tag: VideoLiveTagJson? = null
        var mode_id: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mid = nullableLongAdapter.fromJson(reader)
                    // A key whose value is JSON null still clears its bit. An explicit null and an
                    // absent key therefore take different constructor paths but yield the same
                    // null value.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    live_on = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    video_session_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    video_room_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    cover = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    tag = nullableVideoLiveTagJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    mode_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All eight fields were present: no defaults needed
        if (mask0 == 0xffffff00.toInt()) {
            return SearchVideoJson(
                    mid = mid,
                    live_on = live_on,
                    video_session_id = video_session_id,
                    video_room_id = video_room_id,
                    title = title,
                    cover = cover,
                    tag = tag,
                    mode_id = mode_id
            )
        }
        // For example, if only mid and title arrived, bits 0 and 4 are cleared and mask0 is
        // 0xffffffee. The other six parameters then receive their defaults inside the constructor.
        val localConstructorRef = constructorRef
        return (
                if (localConstructorRef == null) {
                    // This signature matches the synthetic constructor Kotlin emits for default
                    // arguments: the eight properties, then an int mask of defaulted parameters,
                    // then a marker parameter passed as null.
                    val localConstructor = SearchVideoJson::class.java.getDeclaredConstructor(
                            Long::class.javaObjectType,
                            Int::class.javaObjectType,
                            Long::class.javaObjectType,
                            Long::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            VideoLiveTagJson::class.java,
                            Long::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    this.constructorRef = localConstructor
                    localConstructor
                } else {
                    localConstructorRef
                }
                ).newInstance(
                mid,
                live_on,
                video_session_id,
                video_room_id,
                title,
                cover,
                tag,
                mode_id,
                mask0,
                null
        )
    }

    /**
     * Rejects a null value instead of writing JSON null; wrapping the adapter with nullSafe() adds
     * that handling.
     */
    override fun toJson(writer: JsonWriter, value: SearchVideoJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written, but JsonWriter by default does not serialize nulls and drops a
        // pending name before a null value, so null properties are left out of the output.
        writer.name("mid")
        nullableLongAdapter.toJson(writer, value.mid)
        writer.name("live_on")
        nullableIntAdapter.toJson(writer, value.live_on)
        writer.name("video_session_id")
        nullableLongAdapter.toJson(writer, value.video_session_id)
        writer.name("video_room_id")
        nullableLongAdapter.toJson(writer, value.video_room_id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("cover")
        nullableStringAdapter.toJson(writer, value.cover)
        writer.name("tag")
        nullableVideoLiveTagJsonAdapter.toJson(writer, value.tag)
        writer.name("mode_id")
        nullableLongAdapter.toJson(writer, value.mode_id)
        writer.endObject()
    }
}
