/*
 * Converts BroadCastInRoomInviteJson to and from JSON with Moshi, mapping eight snake_case names
 * to constructor parameters. Each property gets a nested adapter built once from the given Moshi.
 * fromJson streams the object into locals and records in a bitmask which names appeared. It then
 * calls the plain constructor when all eight were seen, and the cached defaults constructor
 * otherwise. toJson writes every property in a fixed order.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BroadCastInRoomInviteJsonJsonAdapter(moshi: Moshi) : JsonAdapter<BroadCastInRoomInviteJson>() {
  /**
   * selectName returns a name's index in this list, so this order must match the when branches in
   * fromJson and the mask bits; names not listed give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("member", "impressions",
      "title", "bg_img", "room_id", "joined_days", "friend_from", "v_v_scheme")

  private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
      moshi.adapter(MemberJson::class.java, emptySet(), "member")

  private val nullableArrayListOfStringAdapter:
      JsonAdapter<ArrayList<String>?> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, String::class.java),
      emptySet(), "impressions")

  /**
   * One String adapter serves title, bg_img, friend_from and v_v_scheme.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "room_id")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "joined_days")

  /**
   * The defaults constructor is looked up by reflection on first need and then reused; Volatile
   * makes a stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<BroadCastInRoomInviteJson>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("BroadCastInRoomInviteJson").append(')') }

  override fun fromJson(reader: JsonReader): BroadCastInRoomInviteJson {
    var member: MemberJson? = null
    var impressions: ArrayList<String>? = null
    var title: String? = null
    var bgImg: String? = null
    var roomId: Long? = null
    var joinedDays: Int? = null
    var friendFrom: String? = null
    var vVScheme: String? = null
    // Starts with all bits set; each name read clears its bit, bits 0 to 7 following parameter
    // order, so a set bit means absent. An explicit JSON null still clears the bit and stores
    // null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown name is skipped together with its whole value, so the reader stays
          // positioned at the next name.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          member = nullableMemberJsonAdapter.fromJson(reader)
          mask = mask and (0x01.inv())
        }

        1 ->{
          impressions = nullableArrayListOfStringAdapter.fromJson(reader)
          mask = mask and (0x02.inv())
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask = mask and (0x04.inv())
        }
        3 -> {
          bgImg = nullableStringAdapter.fromJson(reader)
          mask = mask and (0x08.inv())
        }
        4 -> {
          roomId = nullableLongAdapter.fromJson(reader)
          mask = mask and (0x010.inv())
        }
        5 -> {
          joinedDays = nullableIntAdapter.fromJson(reader)
          mask = mask and (0x020.inv())
        }
        6 -> {
          friendFrom = nullableStringAdapter.fromJson(reader)
          mask = mask and (0x040.inv())
        }
        7 -> {
          vVScheme = nullableStringAdapter.fromJson(reader)
          mask = mask and (0x080.inv())
        }
      }
    }
    reader.endObject()
    // -256 is -1 with the low eight bits cleared, meaning all eight names appeared, so the primary
    // constructor is called directly.
    if (mask == -256) {
      return BroadCastInRoomInviteJson(member, impressions, title, bgImg, roomId, joinedDays, friendFrom, vVScheme)
    } else {
      // Example: only title and room_id present gives mask -1 & ~0x04 & ~0x10 = -21. The Kotlin
      // defaults constructor then receives that mask and fills each parameter whose bit is still
      // set with its default, with null passed as the marker argument.
      val localConstructor: Constructor<BroadCastInRoomInviteJson> = this.constructorRef ?:
          BroadCastInRoomInviteJson::class.java.getDeclaredConstructor(MemberJson::class.java,
              ArrayList::class.java, String::class.java, String::class.java, Long::class.javaObjectType,
              Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(member, impressions, title, bgImg, roomId, joinedDays, friendFrom, vVScheme,  mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: BroadCastInRoomInviteJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written in this order. Whether null values reach the output depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("member")
    nullableMemberJsonAdapter.toJson(writer, value_.member)
    writer.name("impressions")
    nullableArrayListOfStringAdapter.toJson(writer, value_.impressions)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("bg_img")
    nullableStringAdapter.toJson(writer, value_.bg_img)
    writer.name("room_id")
    nullableLongAdapter.toJson(writer, value_.room_id)
    writer.name("joined_days")
    nullableIntAdapter.toJson(writer, value_.joined_days)
    writer.name("friend_from")
    nullableStringAdapter.toJson(writer, value_.friend_from)
    writer.name("v_v_scheme")
    nullableStringAdapter.toJson(writer, value_.v_v_scheme)
    writer.endObject()
  }
}
