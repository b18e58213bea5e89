/*
 * Converts RedPacketJson to and from a JSON object with nine named fields, using Moshi adapters
 * for Int, Long, MemberJson and FamilyBaseInfoJson that are built once per instance and shared by
 * both directions. fromJson matches each name against options, parses the value with the matching
 * adapter, and clears one bit in mask0 for each of the seven primitive fields it sees. If all
 * seven were present it calls the constructor directly; otherwise it calls Kotlin's synthetic
 * default-argument constructor, found by reflection and cached in constructorRef, so missing
 * fields take the class defaults. toJson always writes all nine fields in a fixed order.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson
import com.global.live.json.family.FamilyBaseInfoJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RedPacketJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RedPacketJson>() {
  /**
   * The order here fixes the indices selectName returns (status is 0 through family at 8), so
   * reordering it means changing both the when branches and the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "number",
      "receive_number", "rid", "coins", "remain_coins", "room_id", "sender_member", "family")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "status")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "rid")

  private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
      moshi.adapter(MemberJson::class.java, emptySet(), "sender_member")

  private val nullableFamilyBaseInfoJsonAdapter: JsonAdapter<FamilyBaseInfoJson?> =
      moshi.adapter(FamilyBaseInfoJson::class.java, emptySet(), "family")

  /**
   * Volatile makes a constructor cached by one thread visible to others; if two threads race, each
   * does the lookup and one result overwrites the other.
   */
  @Volatile
  private var constructorRef: Constructor<RedPacketJson>? = null

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RedPacketJson").append(')') }

  public override fun fromJson(reader: JsonReader): RedPacketJson {
    var status: Int = 0
    var number: Int = 0
    var receive_number: Int = 0
    var rid: Long = 0L
    var coins: Int = 0
    var remain_coins: Int = 0
    var room_id: Long = 0L
    var sender_member: MemberJson? = null
    var family: FamilyBaseInfoJson? = null
    // A bit stays set for each defaulted field missing from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a primitive field throws here instead of keeping the
          // default.
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          // Each primitive field clears its own bit: status bit 0, number bit 1 and so on, up to
          // room_id at bit 6.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          receive_number = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("receive_number", "receive_number", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          rid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rid", "rid", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          coins = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coins", "coins",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          remain_coins = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("remain_coins", "remain_coins", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          room_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("room_id",
              "room_id", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        // These two fields have no mask bit, so an absent value and an explicit null both pass
        // null to the constructor.
        7 -> sender_member = nullableMemberJsonAdapter.fromJson(reader)
        8 -> family = nullableFamilyBaseInfoJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With bits 0 to 6 all cleared only the high bits remain, giving 0xffffff80. If rid is
    // missing, bit 3 stays set, so the mask is 0xffffff88 and the reflective path runs.
    if (mask0 == 0xffffff80.toInt()) {
      // All defaulted fields were present, call the constructor directly
      return RedPacketJson(
          status = status,
          number = number,
          receive_number = receive_number,
          rid = rid,
          coins = coins,
          remain_coins = remain_coins,
          room_id = room_id,
          sender_member = sender_member,
          family = family
      )
    }
    // The lookup runs only while constructorRef is null and then caches the result; the parameter
    // list must match the nine fields plus the mask and the marker.
    val localConstructor: Constructor<RedPacketJson> = this.constructorRef
        ?: RedPacketJson::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
        MemberJson::class.java, FamilyBaseInfoJson::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The final null fills the DefaultConstructorMarker slot; mask0 tells the constructor which
    // arguments to replace with defaults.
    return localConstructor.newInstance(status, number, receive_number, rid, coins, remain_coins,
        room_id, sender_member, family, mask0, null)
  }

  /**
   * A null value throws rather than writing JSON null; callers needing null support must use
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: RedPacketJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("number")
    intAdapter.toJson(writer, value_.number)
    writer.name("receive_number")
    intAdapter.toJson(writer, value_.receive_number)
    writer.name("rid")
    longAdapter.toJson(writer, value_.rid)
    writer.name("coins")
    intAdapter.toJson(writer, value_.coins)
    writer.name("remain_coins")
    intAdapter.toJson(writer, value_.remain_coins)
    writer.name("room_id")
    longAdapter.toJson(writer, value_.room_id)
    writer.name("sender_member")
    nullableMemberJsonAdapter.toJson(writer, value_.sender_member)
    writer.name("family")
    nullableFamilyBaseInfoJsonAdapter.toJson(writer, value_.family)
    writer.endObject()
  }
}
