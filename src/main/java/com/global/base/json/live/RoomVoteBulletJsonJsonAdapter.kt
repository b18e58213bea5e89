/*
 * Converts RoomVoteBulletJson to and from a JSON object with nine keys. Four adapters are fetched
 * once from Moshi and shared by fields of the same type. The Long adapter serves vote_id,
 * voter_mid, candidate_mid and room_id, the Int adapter serves action and vote_cnt, and the
 * MemberJson adapter serves member and at_member_for_android. fromJson clears one mask bit per key
 * it reads, then calls either the plain constructor or a cached synthetic constructor that fills
 * in defaults. toJson writes every key in the declared order.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.global.live.ui.live.net.json.LanguageJson

class RoomVoteBulletJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomVoteBulletJson>() {
  /**
   * Position in this list is both the selectName result and the mask bit, from action at bit 0 to
   * room_id at bit 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "vote_id",
      "voter_mid",
      "member",
      "candidate_mid",
      "at_member_for_android",
      "msg",
      "vote_cnt",
      "room_id")

  /**
   * Uses the boxed Int type, so the adapter accepts JSON null; the same instance also decodes
   * vote_cnt.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "action")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "vote_id")

  private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
      moshi.adapter(MemberJson::class.java, emptySet(), "member")

  private val nullableLanguageJsonAdapter: JsonAdapter<LanguageJson?> =
      moshi.adapter(LanguageJson::class.java, emptySet(), "msg")

  @Volatile
  private var constructorRef: Constructor<RoomVoteBulletJson>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RoomVoteBulletJson)"

  override fun fromJson(reader: JsonReader): RoomVoteBulletJson? {
    // Each key read ANDs away its own bit, for example 0x100 for room_id; a key given as JSON null
    // still clears its bit, and a repeated key keeps its last value.
    var mask0 = -1
    reader.beginObject()
    var action: Int? = null
    var vote_id: Long? = null
    var voter_mid: Long? = null
    var member: MemberJson? = null
    var candidate_mid: Long? = null
    var at_member_for_android: MemberJson? = null
    var msg: LanguageJson? = null
    var vote_cnt: Int? = null
    var room_id: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue together consume an unrecognized pair, including nested objects
          // or arrays, so the next selectName starts at the following key.
          reader.skipValue()
        }
        0 -> {
          action = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          vote_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        2 -> {
          voter_mid = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffb).toInt()
        }
        3 -> {
          member = nullableMemberJsonAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffff7).toInt()
        }
        4 -> {
          candidate_mid = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffef).toInt()
        }
        5 -> {
          at_member_for_android = nullableMemberJsonAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffdf).toInt()
        }
        6 -> {
          msg = nullableLanguageJsonAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffbf).toInt()
        }
        7 -> {
          vote_cnt = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffff7f).toInt()
        }
        8 -> {
          room_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffeff).toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 has bits 0 through 8 cleared, which happens only when all nine keys appeared.
    if (mask0 == (0xfffffe00).toInt()) {
      // All parameters with default values are present, constructor invocation is not necessary
      return RoomVoteBulletJson(
        action = action,
        vote_id = vote_id,
        voter_mid = voter_mid,
        member = member,
        candidate_mid = candidate_mid,
        at_member_for_android = at_member_for_android,
        msg = msg,
        vote_cnt = vote_cnt,
        room_id = room_id
      )
    }
    // For example, input holding only action and room_id yields mask 0xfffffefe, so bits 1 through
    // 7 stay set and those seven parameters fall back to their null defaults through this
    // constructor, whose signature is the nine property types, the int mask and the marker.
    val localConstructor = this.constructorRef ?:
        RoomVoteBulletJson::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        Long::class.javaObjectType, Long::class.javaObjectType, MemberJson::class.java,
        Long::class.javaObjectType, MemberJson::class.java, LanguageJson::class.java,
        Int::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Call the synthetic constructor with default arguments
    return localConstructor.newInstance(action, vote_id, voter_mid, member, candidate_mid,
        at_member_for_android, msg, vote_cnt, room_id, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: RoomVoteBulletJson?) {
    // A null object is refused rather than written as JSON null, so callers need nullSafe for
    // nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties go to the nested adapters, which write JSON null; the writer's
    // serializeNulls setting decides whether those name and null pairs appear in the output.
    writer.beginObject()
    writer.name("action")
    nullableIntAdapter.toJson(writer, value_.action)
    writer.name("vote_id")
    nullableLongAdapter.toJson(writer, value_.vote_id)
    writer.name("voter_mid")
    nullableLongAdapter.toJson(writer, value_.voter_mid)
    writer.name("member")
    nullableMemberJsonAdapter.toJson(writer, value_.member)
    writer.name("candidate_mid")
    nullableLongAdapter.toJson(writer, value_.candidate_mid)
    writer.name("at_member_for_android")
    nullableMemberJsonAdapter.toJson(writer, value_.at_member_for_android)
    writer.name("msg")
    nullableLanguageJsonAdapter.toJson(writer, value_.msg)
    writer.name("vote_cnt")
    nullableIntAdapter.toJson(writer, value_.vote_cnt)
    writer.name("room_id")
    nullableLongAdapter.toJson(writer, value_.room_id)
    writer.endObject()
  }
}
