/*
 * Converts RoomGroupChatImageJson to and from JSON with Moshi. Every field is nullable, so
 * fromJson never throws on a JSON null. A missing key and a null key both leave the property null,
 * and unknown keys are skipped. toJson writes all three keys, emitting null for absent values.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RoomGroupChatImageJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoomGroupChatImageJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("img", "img_w", "img_h")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "img")

  /**
   * The boxed Int type lets the adapter read and write null. One adapter serves both img_w and
   * img_h.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "img_w")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter").append('(').append("RoomGroupChatImageJson").append(')') }

  override fun fromJson(reader: JsonReader): RoomGroupChatImageJson {
    var img: String? = null
    var img_w: Int? = null
    var img_h: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes 0 to 2 match the order of the names in options.
      when (reader.selectName(options)) {
        0 -> img = nullableStringAdapter.fromJson(reader)
        1 -> img_w = nullableIntAdapter.fromJson(reader)
        2 -> img_h = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"img":"a","img_w":5} gives img_h null.
    return RoomGroupChatImageJson(
        img = img,
        img_w = img_w,
        img_h = img_h
    )
  }

  override fun toJson(writer: JsonWriter, value_: RoomGroupChatImageJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("img")
    nullableStringAdapter.toJson(writer, value_.img)
    writer.name("img_w")
    nullableIntAdapter.toJson(writer, value_.img_w)
    writer.name("img_h")
    nullableIntAdapter.toJson(writer, value_.img_h)
    writer.endObject()
  }
}
