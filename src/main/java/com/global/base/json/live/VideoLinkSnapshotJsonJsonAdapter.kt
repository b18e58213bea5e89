/*
 * Reads and writes VideoLinkSnapshotJson as a JSON object through Moshi. fromJson matches each key
 * against options, decodes its value with a delegate adapter and clears that key's bit in mask0.
 * Afterwards the mask decides between the primary constructor and a defaults constructor found by
 * reflection and cached in constructorRef. toJson writes all four keys in a fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoLinkSnapshotJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoLinkSnapshotJson>() {
  /**
   * Volatile so that a constructor cached by one thread is seen by other threads; if two threads
   * race, the lookup simply runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<VideoLinkSnapshotJson>? = null

  /**
   * selectName returns a key's position in this list, so the branch numbers in fromJson depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("video_session_id",
      "allow_apply", "apply_scope", "guests")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "video_session_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "allow_apply")

  private val listOfVideoLinkGuestJsonAdapter: JsonAdapter<List<VideoLinkGuestJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VideoLinkGuestJson::class.java),
      emptySet(), "guests")

  override fun toString(): String = "GeneratedJsonAdapter(VideoLinkSnapshotJson)"

  override fun fromJson(reader: JsonReader): VideoLinkSnapshotJson {
    var video_session_id: Long = 0L
    var allow_apply: Int = 0
    var apply_scope: Int = 0
    var guests: List<VideoLinkGuestJson>? = null
    // Each bit still set marks a property absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any of the four keys is rejected with Util.unexpectedNull instead of
          // being stored.
          video_session_id = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("video_session_id", "video_session_id", reader)
          // A repeated key clears the same bit again, and its later value replaces the earlier
          // one.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          allow_apply = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("allow_apply", "allow_apply", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          apply_scope = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("apply_scope", "apply_scope", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          guests = listOfVideoLinkGuestJsonAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("guests", "guests", reader)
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
      return VideoLinkSnapshotJson(
          video_session_id = video_session_id,
          allow_apply = allow_apply,
          apply_scope = apply_scope,
          guests = guests as List<VideoLinkGuestJson>
      )
    }
    // Missing properties take their defaults through the synthetic defaults constructor.
    val localConstructor: Constructor<VideoLinkSnapshotJson> = this.constructorRef
        ?: VideoLinkSnapshotJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // Set bits tell the defaults constructor which arguments to replace with their declared
    // defaults, so the zero placeholders are ignored for absent keys. The trailing null fills the
    // marker slot. With only guests absent, mask0 is -8.
    return localConstructor.newInstance(video_session_id, allow_apply, apply_scope, guests, mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: VideoLinkSnapshotJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("video_session_id")
    longAdapter.toJson(writer, value_.video_session_id)
    writer.name("allow_apply")
    intAdapter.toJson(writer, value_.allow_apply)
    writer.name("apply_scope")
    intAdapter.toJson(writer, value_.apply_scope)
    writer.name("guests")
    listOfVideoLinkGuestJsonAdapter.toJson(writer, value_.guests)
    writer.endObject()
  }
}
