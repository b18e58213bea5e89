/*
 * Reads and writes RushInviteJson with the keys member, vip_level and last_invite_time. member is
 * delegated to whatever MemberJson adapter the given Moshi supplies, and the others to nullable
 * Int and String adapters. Each key overwrites its local, unknown keys are skipped, and writing
 * emits all three names.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RushInviteJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RushInviteJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("member", "vip_level",
      "last_invite_time")

  /**
   * Resolved once per adapter from the supplied Moshi, so the JSON shape of MemberJson is decided
   * there, not here.
   */
  private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
      moshi.adapter(MemberJson::class.java, emptySet(), "member")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "vip_level")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "last_invite_time")

  override fun toString(): String = "GeneratedJsonAdapter(RushInviteJson)"

  /**
   * The constructor has no defaults, so no mask is kept, and any key absent from the input leaves
   * its field null.
   */
  override fun fromJson(reader: JsonReader): RushInviteJson {
    var member: MemberJson? = null
    var vip_level: Int? = null
    var last_invite_time: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key keeps its last value.
        0 -> member = nullableMemberJsonAdapter.fromJson(reader)
        1 -> vip_level = nullableIntAdapter.fromJson(reader)
        2 -> last_invite_time = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RushInviteJson(
        member = member,
        vip_level = vip_level,
        last_invite_time = last_invite_time
    )
  }

  override fun toJson(writer: JsonWriter, value_: RushInviteJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("member")
    nullableMemberJsonAdapter.toJson(writer, value_.member)
    writer.name("vip_level")
    nullableIntAdapter.toJson(writer, value_.vip_level)
    writer.name("last_invite_time")
    nullableStringAdapter.toJson(writer, value_.last_invite_time)
    writer.endObject()
  }
}
