/*
 * Converts LuckGiftJson to and from a JSON object with Moshi, mapping 17 snake_case keys to
 * nullable properties of the same names. fromJson reads keys in any order and records in a bit
 * mask which of them appeared. When every key is present it calls the normal constructor.
 * Otherwise it calls a reflective default-arguments constructor that uses the mask. toJson writes
 * all 17 keys in a fixed order. The options list, the when-branch indexes and the mask bits must
 * stay aligned.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LuckGiftJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LuckGiftJson>() {
  /**
   * selectName returns a key's position in this list, so the order here fixes the when-branch
   * index and the mask bit for each field. Adding or reordering a key means changing both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rate",
      "mid",
      "member",
      "target_mid",
      "room_id",
      "cash_back",
      "path",
      "lucky_level",
      "icon",
      "gift_id",
      "tab_id",
      "bg_url",
      "is_animate",
      "freq_limit",
      "priority",
      "no_limit_mid",
      "no_limit_room_id")

  /**
   * One adapter per value type is built once and reused by every field of that type. For example,
   * this one reads rate, lucky_level, tab_id and priority.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rate")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "mid")

  private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
      moshi.adapter(MemberJson::class.java, emptySet(), "member")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "path")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_animate")

  /**
   * The default-arguments constructor is looked up lazily and cached here. Volatile makes the
   * cached value visible across threads. If two threads race, each does the lookup and they store
   * equal results.
   */
  @Volatile
  private var constructorRef: Constructor<LuckGiftJson>? = null

  override fun toString(): String {
    return(StringBuilder(34)).append("GeneratedJsonAdapter(").append("LuckGiftJson")
        .append(')').toString()
  }

  /**
   * Missing keys and explicit JSON nulls both leave a variable null. Only the mask tells them
   * apart: a missing key keeps its bit set, while a present null clears it.
   */
  override fun fromJson(reader: JsonReader): LuckGiftJson {
    reader.beginObject()
    var rate: Int? = null
    var mid: Long? = null
    var member: MemberJson? = null
    var target_mid: Long? = null
    var room_id: Long? = null
    var cash_back: Long? = null
    var path: String? = null
    var lucky_level: Int? = null
    var icon: String? = null
    var gift_id: Long? = null

    var tab_id: Int? = null
    var bg_url: String? = null
    var is_animate: Boolean? = null
    var freq_limit: Boolean? = null
    var priority: Int? = null
    var no_limit_mid: Long? = null
    var no_limit_room_id: Long? = null
    // All 32 bits start set, and reading key i clears bit i. For example, if only "mid" (index 1)
    // is read, the mask becomes -1 and 0xfffffffd = 0xfffffffd.
    var mask0 = -1

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          rate = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          mid = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          member = nullableMemberJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          target_mid = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        4 -> {
          room_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }

        5 -> {
          cash_back = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }

        6 -> {
          path = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }

        7 -> {
          lucky_level = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }

        8 -> {
          icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }

        9 -> {
          gift_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }

        10 -> {
          tab_id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }

        11 -> {
          bg_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }

        12 -> {
          is_animate = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }

        13 -> {
          freq_limit = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }

        14 -> {
          priority = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }

        15 -> {
          no_limit_mid = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }

        16 -> {
          no_limit_room_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name is skipped before its value so that unknown keys and their nested values do
          // not break parsing.
          reader.skipValue()
        }

      }
    }
    reader.endObject()
    // 0xfffe0000 has exactly the low 17 bits clear, which means all 17 keys were read. In that
    // case the primary constructor takes every value as parsed, nulls included.
    if (mask0 == 0xfffe0000.toInt()) {
      // All parameters present
      return LuckGiftJson(
          rate = rate,
          mid = mid,
          member = member,
          target_mid = target_mid,
          room_id = room_id,
          cash_back = cash_back,
          path = path,
          lucky_level = lucky_level,
          icon = icon,
          gift_id = gift_id,
          tab_id = tab_id,
          bg_url = bg_url,
          is_animate = is_animate,
          freq_limit = freq_limit,
          priority = priority,
          no_limit_mid = no_limit_mid,
          no_limit_room_id = no_limit_room_id
      )
    } else {
      // This signature is the 17 property types plus an Int mask and the DefaultConstructorMarker.
      // It must match the synthetic constructor exactly, or getDeclaredConstructor throws
      // NoSuchMethodException.
      val localConstructorRef = this.constructorRef
          ?: LuckGiftJson::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              Long::class.javaObjectType, MemberJson::class.java, Long::class.javaObjectType,
              Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
              Int::class.javaObjectType, String::class.java, Long::class.javaObjectType,
              Int::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
              Boolean::class.javaObjectType, Int::class.javaObjectType, Long::class.javaObjectType,
              Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // A set bit in mask0 tells this constructor to use the Kotlin default for that parameter
      // instead of the passed null. The trailing null fills the marker slot.
      return localConstructorRef.newInstance(
          rate,
          mid,
          member,
          target_mid,
          room_id,
          cash_back,
          path,
          lucky_level,
          icon,
          gift_id,
          tab_id,
          bg_url,
          is_animate,
          freq_limit,
          priority,
          no_limit_mid,
          no_limit_room_id,
          mask0,
          null
      )
    }
  }

  /**
   * Every property is written, even when it is null. Whether a null is emitted or dropped depends
   * on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: LuckGiftJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rate")
    nullableIntAdapter.toJson(writer, value_.rate)
    writer.name("mid")
    nullableLongAdapter.toJson(writer, value_.mid)
    writer.name("member")
    nullableMemberJsonAdapter.toJson(writer, value_.member)
    writer.name("target_mid")
    nullableLongAdapter.toJson(writer, value_.target_mid)
    writer.name("room_id")
    nullableLongAdapter.toJson(writer, value_.room_id)
    writer.name("cash_back")
    nullableLongAdapter.toJson(writer, value_.cash_back)
    writer.name("path")
    nullableStringAdapter.toJson(writer, value_.path)
    writer.name("lucky_level")
    nullableIntAdapter.toJson(writer, value_.lucky_level)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("gift_id")
    nullableLongAdapter.toJson(writer, value_.gift_id)
    writer.name("tab_id")
    nullableIntAdapter.toJson(writer, value_.tab_id)
    writer.name("bg_url")
    nullableStringAdapter.toJson(writer, value_.bg_url)
    writer.name("is_animate")
    nullableBooleanAdapter.toJson(writer, value_.is_animate)
    writer.name("freq_limit")
    nullableBooleanAdapter.toJson(writer, value_.freq_limit)
    writer.name("priority")
    nullableIntAdapter.toJson(writer, value_.priority)
    writer.name("no_limit_mid")
    nullableLongAdapter.toJson(writer, value_.no_limit_mid)
    writer.name("no_limit_room_id")
    nullableLongAdapter.toJson(writer, value_.no_limit_room_id)
    writer.endObject()
  }
}
