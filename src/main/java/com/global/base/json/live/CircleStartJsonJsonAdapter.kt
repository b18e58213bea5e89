/*
 * Reads and writes CircleStartJson as a JSON object with four optional keys. fromJson matches each
 * key against options by index and reads its value through the list, member or Long adapter.
 * Unknown keys are skipped and absent ones stay null. toJson writes all four keys in the same
 * order.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CircleStartJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CircleStartJson>() {
  /**
   * Index order here must match the numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lose_user", "win_user",
      "circle_id", "rewards")

  private val nullableListOfMemberJsonAdapter: JsonAdapter<List<MemberJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MemberJson::class.java), emptySet(),
      "lose_user")

  private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
      moshi.adapter(MemberJson::class.java, emptySet(), "win_user")

  /**
   * Shared by circle_id and rewards.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "circle_id")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CircleStartJson").append(')') }

  override fun fromJson(reader: JsonReader): CircleStartJson {
    reader.beginObject()
    var lose_user: List<MemberJson>? = null
    var win_user: MemberJson? = null
    var circle_id: Long? = null
    var rewards: Long? = null
    // If a key appears twice, the last value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lose_user = nullableListOfMemberJsonAdapter.fromJson(reader)
        1 -> win_user = nullableMemberJsonAdapter.fromJson(reader)
        2 -> circle_id = nullableLongAdapter.fromJson(reader)
        3 -> rewards = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // An unmatched name is still pending after selectName returns -1, so it is skipped along
          // with its value, nested objects included.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CircleStartJson(
        lose_user = lose_user,
        win_user = win_user,
        circle_id = circle_id,
        rewards = rewards
    )
  }

  override fun toJson(writer: JsonWriter, value_: CircleStartJson?) {
    // A null CircleStartJson is rejected; wrap with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lose_user")
    nullableListOfMemberJsonAdapter.toJson(writer, value_.lose_user)
    writer.name("win_user")
    nullableMemberJsonAdapter.toJson(writer, value_.win_user)
    writer.name("circle_id")
    nullableLongAdapter.toJson(writer, value_.circle_id)
    writer.name("rewards")
    nullableLongAdapter.toJson(writer, value_.rewards)
    writer.endObject()
  }
}
