/*
 * Reads and writes RoomVoteEnterJson as a JSON object keyed is_active, anchor_mid, end_timestamp
 * and vote_id. fromJson matches each key against a name table and hands the value to a nullable
 * Boolean or Long adapter from the given Moshi. It also notes in a bit mask which keys appeared.
 * That mask chooses between the plain constructor and a cached reflective one that applies
 * defaults to missing fields.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RoomVoteEnterJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomVoteEnterJson>() {
  /**
   * Name order must match the when branches. selectName yields 0 for is_active through 3 for
   * vote_id, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_active", "anchor_mid",
      "end_timestamp", "vote_id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_active")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "anchor_mid")

  /**
   * Filled on the first partial object. It is volatile so other threads see the stored reference,
   * and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RoomVoteEnterJson>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RoomVoteEnterJson)"

  override fun fromJson(reader: JsonReader): RoomVoteEnterJson {
    var is_active: Boolean? = null
    var anchor_mid: Long? = null
    var end_timestamp: Long? = null
    var vote_id: Long? = null
    // All bits start set, and reading a key clears its bit: bit 0 for is_active up to bit 3 for
    // vote_id.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          is_active = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x1).inv()
        }
        1 -> {
          anchor_mid = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (0x2).inv()
        }
        2 -> {
          end_timestamp = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (0x4).inv()
        }
        3 -> {
          vote_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (0x8).inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0-3 cleared is -16, which means every key appeared. For example, only vote_id
    // gives -9, so bits 0-2 send is_active, anchor_mid and end_timestamp to their null defaults.
    if (mask0 == -16) {
      return RoomVoteEnterJson(
        is_active = is_active,
        anchor_mid = anchor_mid,
        end_timestamp = end_timestamp,
        vote_id = vote_id
      )
    } else {
      val localConstructor = constructorRef ?:
          RoomVoteEnterJson::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      return localConstructor.newInstance(
          is_active,
          anchor_mid,
          end_timestamp,
          vote_id,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RoomVoteEnterJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_active")
    nullableBooleanAdapter.toJson(writer, value_.is_active)
    writer.name("anchor_mid")
    nullableLongAdapter.toJson(writer, value_.anchor_mid)
    writer.name("end_timestamp")
    nullableLongAdapter.toJson(writer, value_.end_timestamp)
    writer.name("vote_id")
    nullableLongAdapter.toJson(writer, value_.vote_id)
    writer.endObject()
  }
}
