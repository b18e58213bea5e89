/*
 * Reads and writes InvitePkJson as a JSON object through Moshi, delegating each field to an
 * adapter for its type. fromJson tracks which of the five known keys appeared by clearing bits in
 * mask0 and skips any unknown name together with its value. If every key appeared, it builds the
 * object with the normal constructor. Otherwise it passes mask0 to the reflective defaults
 * constructor, which is looked up once and kept in constructorRef. toJson always emits all five
 * keys.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InvitePkJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InvitePkJson>() {
  /**
   * Positions 0 to 4 here are the branch numbers used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("invite_id", "invite_member",
      "invite_room", "type", "origin")

  /**
   * Only invite_id uses a non-null adapter, so it is the only key whose JSON null is an error.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "invite_id")

  private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
      moshi.adapter(MemberJson::class.java, emptySet(), "invite_member")

  private val nullableRoomJsonAdapter: JsonAdapter<RoomJson?> =
      moshi.adapter(RoomJson::class.java, emptySet(), "invite_room")

  /**
   * Shared by type and origin, which turn JSON null into Kotlin null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<InvitePkJson>? = null

  /**
   * 34 = 21 characters of prefix + 12 for the type name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("InvitePkJson").append(')') }

  override fun fromJson(reader: JsonReader): InvitePkJson {
    // The 0 only fills the slot when invite_id is absent; in that case the mask tells the defaults
    // constructor to use its own default instead.
    var invite_id: Int? = 0
    var invite_member: MemberJson? = null
    var invite_room: RoomJson? = null
    var type: Int? = null
    var origin: Int? = null
    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // invite_id
          invite_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invite_id",
              "invite_id", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          // invite_member
          invite_member = nullableMemberJsonAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          // invite_room
          invite_room = nullableRoomJsonAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          // type
          type = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          // origin
          origin = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with only invite_id and type present, bits 0 and 3 are cleared, so mask0 is
    // 0xfffffff6. The test fails, and invite_member, invite_room and origin take their defaults
    // through reflection.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      InvitePkJson(
          invite_id = invite_id!!,
          invite_member = invite_member,
          invite_room = invite_room,
          type = type,
          origin = origin
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      val localConstructor = this.constructorRef ?:
          InvitePkJson::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          MemberJson::class.java, RoomJson::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          invite_id,
          invite_member,
          invite_room,
          type,
          origin,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: InvitePkJson?) {
    // A null value throws at once; callers that need null output must use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the same order every time, whether or not they were present when the
    // object was read.
    writer.name("invite_id")
    intAdapter.toJson(writer, value_.invite_id)
    writer.name("invite_member")
    nullableMemberJsonAdapter.toJson(writer, value_.invite_member)
    writer.name("invite_room")
    nullableRoomJsonAdapter.toJson(writer, value_.invite_room)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("origin")
    nullableIntAdapter.toJson(writer, value_.origin)
    writer.endObject()
  }
}
