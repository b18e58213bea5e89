/*
 * Reads and writes RoomFto1071Json with Moshi's streaming API, passing each of the three fields to
 * a nullable adapter taken from the Moshi instance. fromJson clears one mask bit for each key it
 * meets. If any key was missing, it then builds the object through a cached reflective
 * constructor.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomFto1071JsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomFto1071Json>() {
  /**
   * The indexes 0, 1 and 2 returned by selectName match the branches and mask bits 1, 2 and 4
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mat", "vote", "user_point")

  private val nullableWorldMatBriefAdapter: JsonAdapter<WorldMatBrief?> =
      moshi.adapter(WorldMatBrief::class.java, emptySet(), "mat")

  private val nullableWorldVoteInfoAdapter: JsonAdapter<WorldVoteInfo?> =
      moshi.adapter(WorldVoteInfo::class.java, emptySet(), "vote")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "user_point")

  @Volatile
  private var constructorRef: Constructor<RoomFto1071Json>? = null

  override fun fromJson(reader: JsonReader): RoomFto1071Json? {
    var mat: WorldMatBrief? = null
    var vote: WorldVoteInfo? = null
    var user_point: Long? = null
    // Each key that is seen clears its bit, including keys with null values, and a repeated key
    // overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          mat = nullableWorldMatBriefAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          vote = nullableWorldVoteInfoAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          user_point = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 7.inv() is -8, meaning all three bits were cleared. For example, JSON holding only mat
    // leaves the mask at -2, so bits 1 and 2 stay set and the else branch runs.
    return if (mask0 == 7.inv()) {
      RoomFto1071Json(
          mat = mat,
          vote = vote,
          user_point = user_point
      )
    } else {
      // This takes the three values, the mask and a marker, and each set bit makes its parameter
      // use its null default. The first lookup is kept in the volatile constructorRef.
      val localConstructor: Constructor<RoomFto1071Json> = this.constructorRef ?:
          RoomFto1071Json::class.java.getDeclaredConstructor(WorldMatBrief::class.java, WorldVoteInfo::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          mat,
          vote,
          user_point,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null, while each field, null or not, goes to its
   * nullable adapter under its key.
   */
  override fun toJson(writer: JsonWriter, value_: RoomFto1071Json?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mat")
    nullableWorldMatBriefAdapter.toJson(writer, value_.mat)
    writer.name("vote")
    nullableWorldVoteInfoAdapter.toJson(writer, value_.vote)
    writer.name("user_point")
    nullableLongAdapter.toJson(writer, value_.user_point)
    writer.endObject()
  }

  /**
   * The capacity of 37 equals the length of the text built here.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RoomFto1071Json").append(')') }
}
