/*
 * Converts RoomGroupChatJson to and from JSON with Moshi. fromJson accepts keys in any order and
 * skips unknown ones. It throws when has_entry is an explicit null and defaults a missing
 * has_entry to false, while entry may be null or absent. toJson writes both keys, writing entry as
 * null when it is absent.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RoomGroupChatJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoomGroupChatJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("has_entry", "entry")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "has_entry")

  /**
   * Nested entry objects are read and written by the adapter Moshi resolves for
   * RoomGroupChatEntryJson.
   */
  private val nullableRoomGroupChatEntryJsonAdapter: JsonAdapter<RoomGroupChatEntryJson?> =
      moshi.adapter(RoomGroupChatEntryJson::class.java, emptySet(), "entry")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter").append('(').append("RoomGroupChatJson").append(')') }

  override fun fromJson(reader: JsonReader): RoomGroupChatJson {
    var has_entry: Boolean? = null
    var entry: RoomGroupChatEntryJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike entry, an explicit null here is an error. The false default applies only when the
        // key is missing.
        0 -> has_entry = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("has_entry",
            "has_entry", reader)
        1 -> entry = nullableRoomGroupChatEntryJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RoomGroupChatJson(
        has_entry = has_entry ?: false,
        entry = entry
    )
  }

  override fun toJson(writer: JsonWriter, value_: RoomGroupChatJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("has_entry")
    booleanAdapter.toJson(writer, value_.has_entry)
    writer.name("entry")
    nullableRoomGroupChatEntryJsonAdapter.toJson(writer, value_.entry)
    writer.endObject()
  }
}
