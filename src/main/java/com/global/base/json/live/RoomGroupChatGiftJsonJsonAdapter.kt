/*
 * Reads and writes RoomGroupChatGiftJson as JSON with Moshi, handling each property with a child
 * adapter obtained once at construction. fromJson matches keys by their index in options, stores
 * the values and clears one mask0 bit per key seen, skipping unknown keys. With all seven keys
 * present it calls the constructor directly; otherwise it uses the cached default-argument
 * constructor found by reflection. toJson writes every property in a fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomGroupChatGiftJsonJsonAdapter(moshi: Moshi) : JsonAdapter<RoomGroupChatGiftJson>() {
  /**
   * Index order must agree with the when branches and the bit values; for example "to_members_num"
   * is index 6 and clears bit 64.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gift_id", "gift_name", "thumb_url",
      "cnt", "is_all", "to_members", "to_members_num")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "gift_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "gift_name")

  /**
   * Shared by cnt and to_members_num.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "cnt")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "is_all")

  /**
   * Parameterized as a List of RoomGroupChatMemberJson so that Moshi picks the element adapter for
   * each member.
   */
  private val nullableListOfRoomGroupChatMemberJsonAdapter:
      JsonAdapter<List<RoomGroupChatMemberJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RoomGroupChatMemberJson::class.java),
      emptySet(), "to_members")

  @Volatile
  private var constructorRef: Constructor<RoomGroupChatGiftJson>? = null

  /**
   * Capacity 43 is the exact length of the text built here.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RoomGroupChatGiftJson").append(')') }

  override fun fromJson(reader: JsonReader): RoomGroupChatGiftJson {
    reader.beginObject()
    var gift_id: Long? = null
    var gift_name: String? = null
    var thumb_url: String? = null
    var cnt: Int? = null
    var is_all: Boolean? = null
    var to_members: List<RoomGroupChatMemberJson>? = null
    var to_members_num: Int? = null
    // All bits start set, meaning absent; every property here accepts JSON null, so a key with a
    // null value still clears its bit and passes null explicitly.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          gift_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          gift_name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          thumb_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          cnt = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          is_all = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          to_members = nullableListOfRoomGroupChatMemberJsonAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          to_members_num = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -128 is -1 with the low 7 bits cleared, meaning all seven keys were present.
    if (mask0 == -128) {
      return RoomGroupChatGiftJson(
        gift_id = gift_id,
        gift_name = gift_name,
        thumb_url = thumb_url,
        cnt = cnt,
        is_all = is_all,
        to_members = to_members,
        to_members_num = to_members_num
      )
    } else {
      // Example: {"gift_id":5,"cnt":null} leaves mask0 = -1 and ~1 and ~8 = -10, so the five
      // unseen parameters take their declared defaults, all null in RoomGroupChatGiftJson, and the
      // path gives the same values as the direct call.
      val constructorRef = constructorRef ?: RoomGroupChatGiftJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaObjectType,
          Boolean::class.javaObjectType, List::class.java, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // mask0 and the null marker follow the seven property values, matching the lookup's
      // parameter list.
      return constructorRef.newInstance(gift_id, gift_name, thumb_url, cnt, is_all, to_members,
          to_members_num, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RoomGroupChatGiftJson?) {
    // Null values are refused here; callers that need them wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gift_id")
    nullableLongAdapter.toJson(writer, value_.gift_id)
    writer.name("gift_name")
    nullableStringAdapter.toJson(writer, value_.gift_name)
    writer.name("thumb_url")
    nullableStringAdapter.toJson(writer, value_.thumb_url)
    writer.name("cnt")
    nullableIntAdapter.toJson(writer, value_.cnt)
    writer.name("is_all")
    nullableBooleanAdapter.toJson(writer, value_.is_all)
    writer.name("to_members")
    // A null list still goes through the nullable adapter, so whether the key appears depends on
    // the writer's serializeNulls setting.
    nullableListOfRoomGroupChatMemberJsonAdapter.toJson(writer, value_.to_members)
    writer.name("to_members_num")
    nullableIntAdapter.toJson(writer, value_.to_members_num)
    writer.endObject()
  }
}
