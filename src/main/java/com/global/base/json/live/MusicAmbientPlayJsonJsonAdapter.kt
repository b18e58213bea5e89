/*
 * Reads and writes MusicAmbientPlayJson as a JSON object keyed mid, music_id and music_url. Two
 * shared adapters handle the values: one for boxed Long, used for both id keys, and one for
 * String. fromJson collects the values and a presence mask, then picks either the direct
 * constructor or the defaults constructor. toJson emits the three keys in the same order as the
 * options.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MusicAmbientPlayJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MusicAmbientPlayJson>() {
  /**
   * selectName returns these positions, 0 to 2, or -1 for any other key, which is then skipped
   * together with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mid", "music_id", "music_url")

  /**
   * Built for the boxed Long type so that a JSON null reads as null; shared by mid and music_id.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "mid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "music_url")

  /**
   * Holds the reflective constructor after its first lookup, so later objects with missing keys
   * skip getDeclaredConstructor.
   */
  @Volatile
  private var constructorRef: Constructor<MusicAmbientPlayJson>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MusicAmbientPlayJson").append(')') }

  override fun fromJson(reader: JsonReader): MusicAmbientPlayJson {
    var mid: Long? = null
    var music_id: Long? = null
    var music_url: String? = null
    // Starts as all ones; bits 0, 1 and 2 are cleared when mid, music_id and music_url are read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          mid = this.nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          music_id = this.nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        2 -> {
          music_url = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffb).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"music_id":5} clears only bit 1, leaving 0xfffffffd, which differs from
    // 0xfffffff8. The reflective path then builds the object with mid and music_url set to their
    // null defaults.
    return if (mask0 == (0xfffffff8).toInt()) {
      MusicAmbientPlayJson(
          mid = mid,
          music_id = music_id,
          music_url = music_url
      )
    } else {
      // The parameter types must match the constructor that takes the three fields plus an int
      // mask and a marker; if they don't, the first lookup throws NoSuchMethodException.
      val localConstructor: Constructor<MusicAmbientPlayJson> = this.constructorRef ?:
          MusicAmbientPlayJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
              Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          mid,
          music_id,
          music_url,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MusicAmbientPlayJson?) {
    // Null input is rejected rather than written; callers that need to write null have to go
    // through a nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mid")
    this.nullableLongAdapter.toJson(writer, value_.mid)
    writer.name("music_id")
    this.nullableLongAdapter.toJson(writer, value_.music_id)
    writer.name("music_url")
    this.nullableStringAdapter.toJson(writer, value_.music_url)
    writer.endObject()
  }
}
