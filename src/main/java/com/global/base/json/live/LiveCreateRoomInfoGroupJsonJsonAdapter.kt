/*
 * Converts LiveCreateRoomInfoGroupJson to and from JSON objects with Moshi. fromJson matches each
 * name against options, hands the value to the adapter for its type, and clears one bit of mask
 * per field seen. The mask then decides which constructor builds the result. toJson writes the
 * four fields back in a fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class LiveCreateRoomInfoGroupJsonJsonAdapter(moshi: Moshi) : JsonAdapter<LiveCreateRoomInfoGroupJson>() {

  /**
   * The when branches in fromJson depend on this order: selectName returns 0 for room_id through 3
   * for default, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("room_id", "bg_cover", "info",
      "default")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "room_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bg_cover")

  private val nullableLiveCreateRoomInfoJsonAdapter:
      JsonAdapter<LiveCreateRoomInfoJson?> = moshi.adapter(LiveCreateRoomInfoJson::class.java,
      emptySet(), "info")

  /**
   * Filled by the first fromJson that misses a field, then reused. Two threads racing here may
   * each look it up, which only repeats the work.
   */
  @Volatile
  private var constructorRef: Constructor<LiveCreateRoomInfoGroupJson>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("LiveCreateRoomInfoGroupJson").append(')')
    }

  override fun fromJson(reader: JsonReader): LiveCreateRoomInfoGroupJson {
    var room_id: Long? = null
    var bg_cover: String? = null
    var info: LiveCreateRoomInfoJson? = null
    var default: LiveCreateRoomInfoJson? = null
    // Starts with every bit set. Bit 0x1 is room_id, 0x2 bg_cover, 0x4 info and 0x8 default; a
    // name that appears clears its bit, even when its value is JSON null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          room_id = nullableLongAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          bg_cover = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          info = nullableLiveCreateRoomInfoJsonAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          default = nullableLiveCreateRoomInfoJsonAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
      }
    }
    reader.endObject()
    // If only room_id and info appeared, mask is 0xFFFFFFFA. Its set bits 0x2 and 0x8 make the
    // defaults constructor apply the declared defaults for bg_cover and default.
    return if (mask == 0xfffffff0.toInt()) {
      // All parameters were read, so the primary constructor can be called directly.
      LiveCreateRoomInfoGroupJson(room_id, bg_cover, info, default)
    } else {
      // Some parameters are missing; the synthetic defaults constructor fills them in.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LiveCreateRoomInfoGroupJson> =
          this.constructorRef ?:
          LiveCreateRoomInfoGroupJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
              String::class.java, LiveCreateRoomInfoJson::class.java, LiveCreateRoomInfoJson::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The trailing null fills the marker parameter required by the defaults constructor
      // signature.
      localConstructor.newInstance(room_id, bg_cover, info, default, mask, null)
    }
  }

  /**
   * Throws on a null value rather than writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: LiveCreateRoomInfoGroupJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("room_id")
    nullableLongAdapter.toJson(writer, value_.room_id)
    writer.name("bg_cover")
    nullableStringAdapter.toJson(writer, value_.bg_cover)
    writer.name("info")
    nullableLiveCreateRoomInfoJsonAdapter.toJson(writer, value_.info)
    writer.name("default")
    nullableLiveCreateRoomInfoJsonAdapter.toJson(writer, value_.default)
    writer.endObject()
  }
}
