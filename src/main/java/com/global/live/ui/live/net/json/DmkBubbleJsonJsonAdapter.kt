/*
 * Converts DmkBubbleJson to and from JSON, using one Moshi delegate adapter for each nullable
 * field type. fromJson walks the object once and matches each key to the options list by index.
 * When a key appears twice, the last value wins; keys not in the list are skipped, and keys that
 * are absent stay null. toJson passes every field to its delegate in a fixed order, whether the
 * value is null or not.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DmkBubbleJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DmkBubbleJson>() {
  /**
   * The position of each name here is its case number in the when inside fromJson. Reordering or
   * inserting names shifts every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "back_ios",
      "back_andr", "left_up", "left_down", "right_up", "right_down", "et", "expire_status",
      "content")

  /**
   * Both id and et share this adapter. javaObjectType requests boxed Long, so a JSON null reads as
   * null rather than failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * This one string adapter serves all eight string fields. The name passed here does not limit
   * which fields use it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Boxed Int for expire_status, so a missing or null value stays null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "expire_status")

  /**
   * 35 is the exact length of the result: 21 characters for the prefix, 13 for the class name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DmkBubbleJson").append(')') }

  override fun fromJson(reader: JsonReader): DmkBubbleJson {
    var id: Long? = null
    var name: String? = null
    var back_ios: String? = null
    var back_andr: String? = null
    var left_up: String? = null
    var left_down: String? = null
    var right_up: String? = null
    var right_down: String? = null
    var et: Long? = null
    var expire_status: Int? = null
    var content: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when the key is not listed.
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> back_ios = nullableStringAdapter.fromJson(reader)
        3 -> back_andr = nullableStringAdapter.fromJson(reader)
        4 -> left_up = nullableStringAdapter.fromJson(reader)
        5 -> left_down = nullableStringAdapter.fromJson(reader)
        6 -> right_up = nullableStringAdapter.fromJson(reader)
        7 -> right_down = nullableStringAdapter.fromJson(reader)
        8 -> et = nullableLongAdapter.fromJson(reader)
        9 -> expire_status = nullableIntAdapter.fromJson(reader)
        10 -> content = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested arrays or objects, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the caller's reader is positioned after this object.
    reader.endObject()
    // Every field is nullable, so an empty object {} yields a bubble whose fields are all null.
    return DmkBubbleJson(
        id = id,
        name = name,
        back_ios = back_ios,
        back_andr = back_andr,
        left_up = left_up,
        left_down = left_down,
        right_up = right_up,
        right_down = right_down,
        et = et,
        expire_status = expire_status,
        content = content
    )
  }

  override fun toJson(writer: JsonWriter, value_: DmkBubbleJson?) {
    // A null value is rejected here. Wrapping this adapter with nullSafe() gives a version that
    // accepts nulls.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("back_ios")
    nullableStringAdapter.toJson(writer, value_.back_ios)
    writer.name("back_andr")
    nullableStringAdapter.toJson(writer, value_.back_andr)
    writer.name("left_up")
    nullableStringAdapter.toJson(writer, value_.left_up)
    writer.name("left_down")
    nullableStringAdapter.toJson(writer, value_.left_down)
    writer.name("right_up")
    nullableStringAdapter.toJson(writer, value_.right_up)
    writer.name("right_down")
    nullableStringAdapter.toJson(writer, value_.right_down)
    writer.name("et")
    nullableLongAdapter.toJson(writer, value_.et)
    writer.name("expire_status")
    nullableIntAdapter.toJson(writer, value_.expire_status)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
