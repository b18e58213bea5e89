/*
 * Reads and writes MusicPlayItemJson as a JSON object with nine snake_case keys. fromJson walks
 * the object once and passes each known key to one of three shared nullable adapters. It records
 * the keys it saw in a bitmask and skips unknown keys. When all nine keys appear it calls the
 * constructor directly; otherwise it calls a cached reflective constructor that also takes the
 * mask. toJson writes the same nine keys in a fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MusicPlayItemJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MusicPlayItemJson>() {
    /**
     * selectName returns a key's index in this list, so index i is also branch i in fromJson and
     * bit i of the mask; reordering the list without changing both breaks that mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mid", "avatar", "song_name",
            "song_author", "music_id", "music_is_playing", "index", "duration_ms", "position_ms")

    /**
     * One Long adapter serves mid, duration_ms and position_ms; in the same way the String adapter
     * serves four keys and the Int adapter two.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "mid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "avatar")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "music_is_playing")

    /**
     * Holds the reflective constructor after its first lookup so later partial objects reuse it;
     * if two threads race on that first lookup, both find it and one write stays.
     */
    @Volatile
    private var constructorRef: Constructor<MusicPlayItemJson>? = null

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("MusicPlayItemJson").append(')') }

    override fun fromJson(reader: JsonReader): MusicPlayItemJson {
        var mid: Long? = null
        var avatar: String? = null
        var songName: String? = null
        var songAuthor: String? = null
        var musicId: String? = null
        var musicIsPlaying: Int? = null
        var index: Int? = null
        var durationMs: Long? = null
        var positionMs: Long? = null
        // All bits start set, and reading key i clears bit i even when its value is null; a
        // repeated key overwrites the variable and leaves the mask unchanged.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mid = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    songName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    songAuthor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    musicId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    musicIsPlaying = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    index = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    durationMs = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    positionMs = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Keys outside options return -1; both the name and its whole value must be
                    // consumed so the loop stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is -1 with exactly the low nine bits clear, so this branch runs only when all
        // nine keys appeared; an empty object leaves mask0 at -1 and goes to the reflective path.
        return if (mask0 == 0xfffffe00.toInt()) {
            MusicPlayItemJson(
                mid = mid,
                avatar = avatar,
                song_name = songName,
                song_author = songAuthor,
                music_id = musicId,
                music_is_playing = musicIsPlaying,
                index = index,
                duration_ms = durationMs,
                position_ms = positionMs
            )
        } else {
            // Parameter types must match the nine properties in order, followed by the Int mask
            // and the default-constructor marker; if no such constructor exists,
            // getDeclaredConstructor throws.
            val localConstructor = this.constructorRef ?:
            MusicPlayItemJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, Long::class.javaObjectType,
                    Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // A set bit makes that parameter take its default, which is null for every property
            // here. For {"mid":5,"avatar":"a"} the mask is 0xfffffffc, so mid and avatar come from
            // the arguments and the other seven default; the trailing null fills the marker slot.
            localConstructor.newInstance(
                mid,
                avatar,
                songName,
                songAuthor,
                musicId,
                musicIsPlaying,
                index,
                durationMs,
                positionMs,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MusicPlayItemJson?) {
        // A null object is rejected rather than written as JSON null; every name is then written,
        // null values included.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mid")
        nullableLongAdapter.toJson(writer, value_.mid)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.name("song_name")
        nullableStringAdapter.toJson(writer, value_.song_name)
        writer.name("song_author")
        nullableStringAdapter.toJson(writer, value_.song_author)
        writer.name("music_id")
        nullableStringAdapter.toJson(writer, value_.music_id)
        writer.name("music_is_playing")
        nullableIntAdapter.toJson(writer, value_.music_is_playing)
        writer.name("index")
        nullableIntAdapter.toJson(writer, value_.index)
        writer.name("duration_ms")
        nullableLongAdapter.toJson(writer, value_.duration_ms)
        writer.name("position_ms")
        nullableLongAdapter.toJson(writer, value_.position_ms)
        writer.endObject()
    }
}
