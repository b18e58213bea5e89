/*
 * Converts MissionMsgJson to and from JSON through Moshi. fromJson reads the object one field at a
 * time and records in a bit mask whether style appeared. It then builds the result with the
 * primary constructor, or with the default-argument constructor, which it finds by reflection once
 * and caches in constructorRef. toJson writes both fields in a fixed order and rejects a null
 * value.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MissionMsgJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MissionMsgJson>() {
  /**
   * selectName returns the position in this list: 0 for style, 1 for com_nums, and -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("style", "com_nums")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "style")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "com_nums")

  /**
   * Volatile, so a constructor found on one thread is seen by the others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MissionMsgJson>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MissionMsgJson").append(')') }

  override fun fromJson(reader: JsonReader): MissionMsgJson {
    var localConstructor: Constructor<MissionMsgJson>? = constructorRef
    // With all bits set, every field still counts as missing. Reading style clears bit 0, so input
    // that contains style leaves -2.
    var mask = -1
    reader.beginObject()
    var style: Int? = 0
    var com_nums: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          style = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style", "style",
              reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> com_nums = nullableIntAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Style was read, so the primary constructor can take it directly. Otherwise bit 0 stays set
    // and the default constructor fills in 0, as for {"com_nums":3}.
    if (mask == 0xfffffffe.toInt()) {

      return MissionMsgJson(
          style = style!!,
          com_nums = com_nums
      )
    }
    return if (localConstructor == null) {
      localConstructor =
          MissionMsgJson::class.java.getDeclaredConstructor(Int::class.java, Int::class.javaObjectType,
              Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = localConstructor
      localConstructor
    } else {
      localConstructor
    }.newInstance(
        (style as Int),
        com_nums,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: MissionMsgJson?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
    writer.name("style")
    intAdapter.toJson(writer, value_.style)
    writer.name("com_nums")
    nullableIntAdapter.toJson(writer, value_.com_nums)
    writer.endObject()
  }
}
