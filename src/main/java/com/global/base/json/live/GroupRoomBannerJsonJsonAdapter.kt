/*
 * Converts GroupRoomBannerJson to and from a JSON object with keys "text" and "highlight_msg",
 * both nullable. fromJson skips unknown keys and records which of the two known keys appeared in a
 * bit mask. When both appeared it calls the constructor directly; otherwise it calls the synthetic
 * defaults constructor by reflection, which it caches for later calls. toJson writes both keys in
 * a fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupRoomBannerJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GroupRoomBannerJson>() {
  /**
   * Index 0 is "text" and matches mask bit 1, and index 1 is "highlight_msg" and matches mask bit
   * 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "highlight_msg")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "highlight_msg")

  @Volatile
  private var constructorRef: Constructor<GroupRoomBannerJson>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GroupRoomBannerJson").append(')') }

  override fun fromJson(reader: JsonReader): GroupRoomBannerJson {
    var text: String? = null
    var highlight_msg: List<String>? = null
    reader.beginObject()
    // Each key read clears its own bit, so any bit still set among the low two marks a missing
    // key.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null is accepted here and still counts as present, so the key's bit is cleared.
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          highlight_msg = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has only the low two bits clear, so this branch runs only when both keys were
    // read.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GroupRoomBannerJson(
          text = text,
          highlight_msg = highlight_msg
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") var localConstructor = this.constructorRef
      if (localConstructor == null) {
        // The lookup matches the synthetic constructor's shape: String, List, an Int mask, then
        // the default-constructor marker.
        localConstructor = GroupRoomBannerJson::class.java.getDeclaredConstructor(String::class.java,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // For example, {"text":"a"} gives mask0 = -1 and ~1 = 0xfffffffe, so bit 2 stays set and
      // highlight_msg takes its declared default.
      return localConstructor.newInstance(
          text,
          highlight_msg,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GroupRoomBannerJson?): Unit {
    // Null input throws, and callers needing null support must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)

    writer.name("highlight_msg")
    nullableListOfStringAdapter.toJson(writer, value_.highlight_msg)

    writer.endObject()
  }
}
