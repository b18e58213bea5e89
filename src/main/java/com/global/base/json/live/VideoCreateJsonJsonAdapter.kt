/*
 * Converts VideoCreateJson to and from a JSON object with one key, video_room_id, read and written
 * as a nullable Long. fromJson records in a bit mask whether the key appeared, then builds the
 * object either directly or through a cached reflective constructor that fills defaults.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoCreateJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoCreateJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("video_room_id")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "video_room_id")

  @Volatile
  private var constructorRef: Constructor<VideoCreateJson>? = null

  /**
   * 37 is the exact result length: 21 prefix characters, 15 for the type name and 1 parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("VideoCreateJson").append(')') }

  override fun fromJson(reader: JsonReader): VideoCreateJson {
    var video_room_id: Long? = null
    // A set bit means "use the default". Reading video_room_id clears bit 0, even when the JSON
    // value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          video_room_id = nullableLongAdapter.fromJson(reader)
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
    // A missing key leaves mask0 at -1, so the default-filling constructor below receives that
    // mask.
    if (mask0 == 0x00000001.inv()) {
      return VideoCreateJson(
        video_room_id = video_room_id
      )
    } else {
      // The constructor is looked up once and then cached. Concurrent first calls may each look it
      // up, and each stores the same constructor.
      val localConstructor: Constructor<VideoCreateJson> = this.constructorRef ?:
          VideoCreateJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          video_room_id,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: VideoCreateJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("video_room_id")
    nullableLongAdapter.toJson(writer, value.video_room_id)
    writer.endObject()
  }
}
