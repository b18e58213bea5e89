/*
 * Converts RoomGroupChatHistoryDataJson to and from JSON objects with Moshi. fromJson reads keys
 * in any order into nullable locals and skips unknown keys. It rejects an explicit null for the
 * flag and for either id, and fills any missing key with the data class default. toJson always
 * writes all four keys, writing list as null when it is absent.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RoomGroupChatHistoryDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoomGroupChatHistoryDataJson>() {
  /**
   * selectName returns indexes in this order: list 0, has_more 1, last_msg_id 2, last_read_msg_id
   * 3. If the names here are reordered, the branches in fromJson must be changed to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("list", "has_more",
      "last_msg_id", "last_read_msg_id")

  private val nullableArrayListOfRoomGroupChatLastMsgJsonAdapter:
      JsonAdapter<ArrayList<RoomGroupChatLastMsgJson>?> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
      RoomGroupChatLastMsgJson::class.java), emptySet(), "list")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "has_more")

  /**
   * One Long adapter reads and writes both last_msg_id and last_read_msg_id.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "last_msg_id")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter").append('(').append("RoomGroupChatHistoryDataJson").append(')') }

  override fun fromJson(reader: JsonReader): RoomGroupChatHistoryDataJson {
    var list: ArrayList<RoomGroupChatLastMsgJson>? = null
    // The locals are nullable so that a missing key can be told apart from a present one and
    // replaced by its default afterwards.
    var has_more: Boolean? = null
    var last_msg_id: Long? = null
    var last_read_msg_id: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> list = nullableArrayListOfRoomGroupChatLastMsgJsonAdapter.fromJson(reader)
        // A JSON null for has_more throws instead of falling back to false. Only a missing key
        // gets the default.
        1 -> has_more = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("has_more",
            "has_more", reader)
        2 -> last_msg_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last_msg_id",
            "last_msg_id", reader)
        3 -> last_read_msg_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "last_read_msg_id", "last_read_msg_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"has_more":true} yields a null list, has_more true and both ids 0.
    return RoomGroupChatHistoryDataJson(
        list = list,
        has_more = has_more ?: false,
        last_msg_id = last_msg_id ?: 0L,
        last_read_msg_id = last_read_msg_id ?: 0L
    )
  }

  override fun toJson(writer: JsonWriter, value_: RoomGroupChatHistoryDataJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    nullableArrayListOfRoomGroupChatLastMsgJsonAdapter.toJson(writer, value_.list)
    writer.name("has_more")
    booleanAdapter.toJson(writer, value_.has_more)
    writer.name("last_msg_id")
    longAdapter.toJson(writer, value_.last_msg_id)
    writer.name("last_read_msg_id")
    longAdapter.toJson(writer, value_.last_read_msg_id)
    writer.endObject()
  }
}
