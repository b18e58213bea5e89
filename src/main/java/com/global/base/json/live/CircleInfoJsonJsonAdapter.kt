/*
 * Converts CircleInfoJson to and from a JSON object with eleven fixed keys, none of them required.
 * The options table, the four child adapters and the reader's name matching work together.
 * fromJson matches each incoming key by its index in options and hands the value to the adapter
 * for that key's type. toJson writes every key in the same fixed order, and any key missing from
 * the input simply stays null.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CircleInfoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CircleInfoJson>() {
  /**
   * The position of each name here is the index selectName returns, so the numbered branches in
   * fromJson must keep this exact order when keys are added or moved.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "status", "ticket",
      "max_user", "mode", "remain_sec", "join_users", "circle_id", "rewards", "timestamp",
      "elapsed_mil_sec")

  private val nullableCircleStartJsonAdapter: JsonAdapter<CircleStartJson?> =
      moshi.adapter(CircleStartJson::class.java, emptySet(), "result")

  /**
   * One Int adapter serves status, ticket, max_user and mode; the Long adapter below likewise
   * serves all five Long keys.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "remain_sec")

  private val nullableListOfMemberJsonAdapter: JsonAdapter<List<MemberJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MemberJson::class.java), emptySet(),
      "join_users")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CircleInfoJson").append(')') }

  override fun fromJson(reader: JsonReader): CircleInfoJson {
    reader.beginObject()
    var result: CircleStartJson? = null
    var status: Int? = null
    var ticket: Int? = null
    var max_user: Int? = null
    var mode: Int? = null
    var remain_sec: Long? = null
    var join_users: List<MemberJson>? = null
    var circle_id: Long? = null
    var rewards: Long? = null
    var timestamp: Long? = null
    var elapsed_mil_sec: Long? = null
    // A repeated key overwrites the earlier value, so {"status":1,"status":2} yields status 2.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> result = nullableCircleStartJsonAdapter.fromJson(reader)
        1 -> status = nullableIntAdapter.fromJson(reader)
        2 -> ticket = nullableIntAdapter.fromJson(reader)
        3 -> max_user = nullableIntAdapter.fromJson(reader)
        4 -> mode = nullableIntAdapter.fromJson(reader)
        5 -> remain_sec = nullableLongAdapter.fromJson(reader)
        6 -> join_users = nullableListOfMemberJsonAdapter.fromJson(reader)
        7 -> circle_id = nullableLongAdapter.fromJson(reader)
        8 -> rewards = nullableLongAdapter.fromJson(reader)
        9 -> timestamp = nullableLongAdapter.fromJson(reader)
        10 -> elapsed_mil_sec = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // selectName returns -1 without consuming an unknown name, so both the name and its
          // whole value must be skipped before the next key is read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; an empty object {} reaches here with nothing assigned and builds
    // a CircleInfoJson with every field null.
    reader.endObject()
    return CircleInfoJson(
        result = result,
        status = status,
        ticket = ticket,
        max_user = max_user,
        mode = mode,
        remain_sec = remain_sec,
        join_users = join_users,
        circle_id = circle_id,
        rewards = rewards,
        timestamp = timestamp,
        elapsed_mil_sec = elapsed_mil_sec
    )
  }

  override fun toJson(writer: JsonWriter, value_: CircleInfoJson?) {
    // Only non-null values are written here; writing a nullable CircleInfoJson needs the
    // nullSafe() wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including those whose property is null, in the same order as the
    // options table.
    writer.beginObject()
    writer.name("result")
    nullableCircleStartJsonAdapter.toJson(writer, value_.result)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("ticket")
    nullableIntAdapter.toJson(writer, value_.ticket)
    writer.name("max_user")
    nullableIntAdapter.toJson(writer, value_.max_user)
    writer.name("mode")
    nullableIntAdapter.toJson(writer, value_.mode)
    writer.name("remain_sec")
    nullableLongAdapter.toJson(writer, value_.remain_sec)
    writer.name("join_users")
    nullableListOfMemberJsonAdapter.toJson(writer, value_.join_users)
    writer.name("circle_id")
    nullableLongAdapter.toJson(writer, value_.circle_id)
    writer.name("rewards")
    nullableLongAdapter.toJson(writer, value_.rewards)
    writer.name("timestamp")
    nullableLongAdapter.toJson(writer, value_.timestamp)
    writer.name("elapsed_mil_sec")
    nullableLongAdapter.toJson(writer, value_.elapsed_mil_sec)
    writer.endObject()
  }
}
