/*
 * Reads and writes RoomDashBoardJson with Moshi's streaming API. fromJson hands the show_bubble
 * value to a nullable Boolean adapter and records in a bit mask whether the key appeared. That
 * mask then picks either the plain constructor or a cached reflective one.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomDashBoardJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomDashBoardJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("show_bubble")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "show_bubble")

  @Volatile
  private var constructorRef: Constructor<RoomDashBoardJson>? = null

  override fun fromJson(reader: JsonReader): RoomDashBoardJson? {
    var showBubble: Boolean? = null
    // All bits start set, and reading show_bubble clears bit 0, even when its value is an explicit
    // null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          showBubble = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped whole, so extra fields in the payload are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 1.inv() is -2, the mask left after show_bubble was read, so the normal constructor is used.
    return if (mask0 == 1.inv()) {
      RoomDashBoardJson(
          show_bubble = showBubble
      )
    } else {
      // When show_bubble was absent, Kotlin's default-arguments constructor receives the mask, and
      // its set bit 0 selects the default null. The lookup is stored for later calls.
      val localConstructor: Constructor<RoomDashBoardJson> = this.constructorRef ?:
          RoomDashBoardJson::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          showBubble,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RoomDashBoardJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("show_bubble")
    nullableBooleanAdapter.toJson(writer, value_.show_bubble)
    writer.endObject()
  }

  /**
   * The capacity of 39 equals the length of the text built here.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RoomDashBoardJson").append(')') }
}
