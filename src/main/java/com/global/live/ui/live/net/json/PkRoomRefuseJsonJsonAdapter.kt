/*
 * Reads and writes PkRoomRefuseJson as a JSON object with the keys invite_id and member, each
 * handled by a nullable adapter taken from Moshi when this adapter is built. fromJson collects
 * both values in any order and marks in a bitmask which keys appeared. It builds the result
 * directly when both keys appeared, or otherwise through a cached defaults constructor. toJson
 * always writes both keys in that order.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PkRoomRefuseJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PkRoomRefuseJson>() {
  /**
   * selectName returns 0 for invite_id and 1 for member, which must match the branches and mask
   * bits below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("invite_id", "member")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "invite_id")

  private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
      moshi.adapter(MemberJson::class.java, emptySet(), "member")

  /**
   * Filled on the first object that lacks a key and reused after that.
   */
  @Volatile
  private var constructorRef: Constructor<PkRoomRefuseJson>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PkRoomRefuseJson").append(')') }

  override fun fromJson(reader: JsonReader): PkRoomRefuseJson {
    var invite_id: Long? = null
    var member: MemberJson? = null
    // Bit 0 tracks invite_id and bit 1 tracks member, so when both are seen the mask is
    // 0xfffffffc; a body with only member leaves 0xfffffffd.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          invite_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          member = nullableMemberJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PkRoomRefuseJson(
        invite_id = invite_id,
        member = member
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<PkRoomRefuseJson> = this.constructorRef ?:
          PkRoomRefuseJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          MemberJson::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Absent keys take the class defaults, which are both null, so the values match the direct
      // call; mask0 and the trailing null fill the extra int and marker parameters named in
      // getDeclaredConstructor.
      localConstructor.newInstance(invite_id, member, mask0, null)
    }
  }

  /**
   * Throws on a null object; wrap the adapter with nullSafe to accept one.
   */
  override fun toJson(writer: JsonWriter, value: PkRoomRefuseJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("invite_id")
    nullableLongAdapter.toJson(writer, value.invite_id)
    writer.name("member")
    nullableMemberJsonAdapter.toJson(writer, value.member)
    writer.endObject()
  }
}
