/*
 * Reads and writes VideoLivingStatusJson as a JSON object through Moshi. Every property is
 * nullable, so fromJson accepts JSON null for any key and only tracks presence in mask0. It then
 * chooses the primary constructor when all four keys appeared, or the cached defaults constructor
 * otherwise. toJson writes the four keys in the order of options.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoLivingStatusJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoLivingStatusJson>() {
  /**
   * Filled by the first decode that lacks a key, then reused by later decodes.
   */
  @Volatile
  private var constructorRef: Constructor<VideoLivingStatusJson>? = null

  /**
   * The branch numbers in fromJson are positions in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("live_on", "video_session_id",
      "video_room_id", "from")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "live_on")

  /**
   * Serves both video_session_id and video_room_id.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "video_session_id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "from")

  override fun toString(): String = "GeneratedJsonAdapter(VideoLivingStatusJson)"

  override fun fromJson(reader: JsonReader): VideoLivingStatusJson {
    var live_on: Boolean? = null
    var video_session_id: Long? = null
    var video_room_id: Long? = null
    var from: String? = null
    // Each bit still set marks a property absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          live_on = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          video_session_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          video_room_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          from = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All properties were present, so the primary constructor can be called directly.
    if (mask0 == -16) {
      return VideoLivingStatusJson(
          live_on = live_on,
          video_session_id = video_session_id,
          video_room_id = video_room_id,
          from = from
      )
    }
    // Missing properties take their defaults through the synthetic defaults constructor.
    val localConstructor: Constructor<VideoLivingStatusJson> = this.constructorRef
        ?: VideoLivingStatusJson::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
            Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // A JSON null and an absent key differ only in the mask. With live_on absent, mask0 is -2, and
    // the defaults constructor supplies live_on's default, which here is also null.
    return localConstructor.newInstance(live_on, video_session_id, video_room_id, from, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: VideoLivingStatusJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // writer.name is called for all four keys even when values are null; the nullable adapters
    // receive those null values.
    writer.beginObject()
    writer.name("live_on")
    nullableBooleanAdapter.toJson(writer, value_.live_on)
    writer.name("video_session_id")
    nullableLongAdapter.toJson(writer, value_.video_session_id)
    writer.name("video_room_id")
    nullableLongAdapter.toJson(writer, value_.video_room_id)
    writer.name("from")
    nullableStringAdapter.toJson(writer, value_.from)
    writer.endObject()
  }
}
