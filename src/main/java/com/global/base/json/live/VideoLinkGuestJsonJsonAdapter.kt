/*
 * Converts VideoLinkGuestJson to and from a JSON object with Moshi. fromJson matches each key
 * against options, decodes its value with the shared Long, String or Int adapter, and clears one
 * bit of mask0 for each field it sees. The final mask decides between the plain constructor and a
 * cached reflective defaults constructor. toJson writes all six fields in the same key order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class VideoLinkGuestJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VideoLinkGuestJson>() {
  /**
   * These positions are the indexes that selectName returns, so they must stay in step with the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mid", "name", "avatar_url",
      "pos", "close_status", "close_source")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "mid")

  /**
   * This single adapter is shared by name, avatar_url and close_source.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "pos")

  /**
   * It is looked up on first need and reused. Volatile makes the stored reference visible to other
   * threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<VideoLinkGuestJson>? = null

  /**
   * The capacity 40 is the exact length of "GeneratedJsonAdapter(VideoLinkGuestJson)": 21 + 18 +
   * 1.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("VideoLinkGuestJson").append(')') }

  override fun fromJson(reader: JsonReader): VideoLinkGuestJson {
    var localConstructor = constructorRef
    // mask0 starts with every bit set. Bit i is cleared when the key at options index i is read,
    // so a bit that stays set marks an absent field.
    var mask0 = -1

    var mid: Long? = 0L
    var name: String? = null
    var avatar_url: String? = null
    var pos: Int? = 0
    var close_status: Int? = 0
    var close_source: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not listed in options are consumed and ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws rather than falling back to a default. A repeated key
          // overwrites the earlier value.
          mid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mid", "mid", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          avatar_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar_url",
              "avatar_url", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          pos = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pos", "pos", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          close_status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("close_status",
              "close_status", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          close_source = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("close_source", "close_source", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // All six low bits cleared means every field arrived, so the non-null assertions below hold.
    if (mask0 == 0xffffffc0.toInt()) {
      return VideoLinkGuestJson(
        mid = mid!!,
        name = name!!,
        avatar_url = avatar_url!!,
        pos = pos!!,
        close_status = close_status!!,
        close_source = close_source!!
      )
    }

    // Example: with only "mid" and "name" present, mask0 is 0xfffffffc. Bits 2–5 then tell
    // Kotlin's defaults constructor to use the declared defaults for the other four parameters.
    if (localConstructor == null) {
      localConstructor =
          VideoLinkGuestJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    return localConstructor.newInstance(
      mid,
      name,
      avatar_url,
      pos,
      close_status,
      close_source,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: VideoLinkGuestJson?) {
    // Null is rejected here, so callers that need null output must wrap this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mid")
    longAdapter.toJson(writer, value_.mid)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("avatar_url")
    stringAdapter.toJson(writer, value_.avatar_url)
    writer.name("pos")
    intAdapter.toJson(writer, value_.pos)
    writer.name("close_status")
    intAdapter.toJson(writer, value_.close_status)
    writer.name("close_source")
    stringAdapter.toJson(writer, value_.close_source)
    writer.endObject()
  }
}
