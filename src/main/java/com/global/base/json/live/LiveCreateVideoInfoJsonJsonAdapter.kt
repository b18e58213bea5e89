/*
 * Decodes and encodes LiveCreateVideoInfoJson by handing each property to a nullable adapter taken
 * from the Moshi instance at construction. fromJson walks the object's keys once and clears a bit
 * in an int mask for each known key it reads. It then builds the result through the plain
 * constructor when every key was seen, or else through the default-argument constructor, found by
 * reflection and cached in constructorRef. toJson writes the same eleven keys in declaration
 * order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiveCreateVideoInfoJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveCreateVideoInfoJson>() {
  /**
   * The key order here fixes the indexes that selectName returns, and both the when branches and
   * the mask bits in fromJson depend on them, so reordering the keys means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("video_room_id",
      "video_live_enable", "video_face_passed", "info", "default", "cover_tip", "tags",
      "has_password", "video_session_id", "mode_id", "modes")

  /**
   * Shared by all three Long properties; the last argument is only the name used in error
   * messages.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "video_room_id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "video_live_enable")

  private val nullableLiveCreateRoomInfoJsonAdapter: JsonAdapter<LiveCreateRoomInfoJson?> =
      moshi.adapter(LiveCreateRoomInfoJson::class.java, emptySet(), "info")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cover_tip")

  private val nullableListOfVideoLiveTagJsonAdapter: JsonAdapter<List<VideoLiveTagJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VideoLiveTagJson::class.java),
          emptySet(), "tags")

  private val nullableListOfRoomModeItemJsonAdapter: JsonAdapter<List<RoomModeItemJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RoomModeItemJson::class.java),
          emptySet(), "modes")

  /**
   * Caches the reflective default-argument constructor, and volatile makes a value stored by one
   * thread visible to others. Threads racing on first use may each look it up, which only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LiveCreateVideoInfoJson>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("LiveCreateVideoInfoJson").append(')') }

  override fun fromJson(reader: JsonReader): LiveCreateVideoInfoJson {
    var video_room_id: Long? = null
    var video_live_enable: Boolean? = null
    var video_face_passed: Boolean? = null
    var info: LiveCreateRoomInfoJson? = null
    var default: LiveCreateRoomInfoJson? = null
    var cover_tip: String? = null
    var tags: List<VideoLiveTagJson>? = null
    var has_password: Boolean? = null
    var video_session_id: Long? = null
    var mode_id: Long? = null
    var modes: List<RoomModeItemJson>? = null
    // Bit i matches options index i and stays set until that key is read; starting at -1 sets all
    // 32 bits, and the set bits tell the default constructor which parameters to default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and overwrites the earlier value; an explicit JSON null still
      // counts as present and clears its bit.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          video_room_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          video_live_enable = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          video_face_passed = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          info = nullableLiveCreateRoomInfoJsonAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          default = nullableLiveCreateRoomInfoJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          cover_tip = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          tags = nullableListOfVideoLiveTagJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          has_password = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          video_session_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          mode_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          modes = nullableListOfRoomModeItemJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // -2048 is -1 with the low eleven bits cleared, meaning every key was present, so no parameter
    // needs its default. Example: if only video_room_id and modes appear, mask0 is -1 & ~1 &
    // ~0x400 = -1026, which takes the reflective path.
    if (mask0 == -2048) {
      return LiveCreateVideoInfoJson(
        video_room_id = video_room_id,
        video_live_enable = video_live_enable,
        video_face_passed = video_face_passed,
        info = info,
        default = default,
        cover_tip = cover_tip,
        tags = tags,
        has_password = has_password,
        video_session_id = video_session_id,
        mode_id = mode_id,
        modes = modes
      )
    } else {
      // The lookup signature is the eleven property types, then the int mask and the marker type
      // that Kotlin appends to default-argument constructors; if it stops matching the data class,
      // getDeclaredConstructor throws NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor = LiveCreateVideoInfoJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            LiveCreateRoomInfoJson::class.java, LiveCreateRoomInfoJson::class.java,
            String::class.java, List::class.java, Boolean::class.javaObjectType,
            Long::class.javaObjectType, Long::class.javaObjectType, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // mask0 is passed unchanged so that each still-set bit selects that property's default, and
      // the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          video_room_id, video_live_enable, video_face_passed, info, default,
          cover_tip, tags, has_password, video_session_id, mode_id,
          modes, mask0, null
      )
    }
  }

  /**
   * A null value is rejected instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: LiveCreateVideoInfoJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its value is null; whether those nulls reach the output
    // depends on the writer's serializeNulls setting.
    writer.name("video_room_id")
    nullableLongAdapter.toJson(writer, value_.video_room_id)
    writer.name("video_live_enable")
    nullableBooleanAdapter.toJson(writer, value_.video_live_enable)
    writer.name("video_face_passed")
    nullableBooleanAdapter.toJson(writer, value_.video_face_passed)
    writer.name("info")
    nullableLiveCreateRoomInfoJsonAdapter.toJson(writer, value_.info)
    writer.name("default")
    nullableLiveCreateRoomInfoJsonAdapter.toJson(writer, value_.default)
    writer.name("cover_tip")
    nullableStringAdapter.toJson(writer, value_.cover_tip)
    writer.name("tags")
    nullableListOfVideoLiveTagJsonAdapter.toJson(writer, value_.tags)
    writer.name("has_password")
    nullableBooleanAdapter.toJson(writer, value_.has_password)
    writer.name("video_session_id")
    nullableLongAdapter.toJson(writer, value_.video_session_id)
    writer.name("mode_id")
    nullableLongAdapter.toJson(writer, value_.mode_id)
    writer.name("modes")
    nullableListOfRoomModeItemJsonAdapter.toJson(writer, value_.modes)
    writer.endObject()
  }
}
