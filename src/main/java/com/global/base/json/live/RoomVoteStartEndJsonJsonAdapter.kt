/*
 * Reads and writes RoomVoteStartEndJson as a JSON object keyed type, vote_id, room_id and
 * end_timestamp. type goes through a nullable Int adapter, and the two IDs and the time share one
 * nullable Long adapter. Parsing tracks seen keys in a mask that picks the constructor. Writing
 * always emits all four names in declaration order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RoomVoteStartEndJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomVoteStartEndJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "vote_id",
      "room_id", "end_timestamp")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "type")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "vote_id")

  @Volatile
  private var constructorRef: Constructor<RoomVoteStartEndJson>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RoomVoteStartEndJson)"

  override fun fromJson(reader: JsonReader): RoomVoteStartEndJson {
    var type: Int? = null
    var vote_id: Long? = null
    var room_id: Long? = null
    var end_timestamp: Long? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1, and both their name and value are skipped, so extra fields do not
      // break parsing.
      when (reader.selectName(options)) {
        0 -> {
          type = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x1).inv()
        }
        1 -> {
          vote_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (0x2).inv()
        }
        2 -> {
          room_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (0x4).inv()
        }
        3 -> {
          end_timestamp = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (0x8).inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only when all four keys were read (mask -16). Otherwise the else path passes the
    // mask, and each still-set bit makes the constructor use that parameter's default.
    if (mask0 == -16) {
      return RoomVoteStartEndJson(
        type = type,
        vote_id = vote_id,
        room_id = room_id,
        end_timestamp = end_timestamp
      )
    } else {
      // Looks up the constructor that takes the four fields, an Int mask and the marker type. The
      // trailing null below fills the marker argument.
      val localConstructor = constructorRef ?:
          RoomVoteStartEndJson::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      return localConstructor.newInstance(
          type,
          vote_id,
          room_id,
          end_timestamp,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws. Null fields still go to their adapters, and whether those keys appear
   * then depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: RoomVoteStartEndJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("vote_id")
    nullableLongAdapter.toJson(writer, value_.vote_id)
    writer.name("room_id")
    nullableLongAdapter.toJson(writer, value_.room_id)
    writer.name("end_timestamp")
    nullableLongAdapter.toJson(writer, value_.end_timestamp)
    writer.endObject()
  }
}
