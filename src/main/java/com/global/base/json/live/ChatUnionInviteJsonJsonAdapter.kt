/*
 * Converts ChatUnionInviteJson to and from JSON objects with Moshi, reading and writing fourteen
 * nullable string, long and int keys. fromJson walks the object once, keeping each recognized key
 * in a local variable and clearing that key's bit in a mask. When all fourteen keys appeared it
 * calls the constructor directly; otherwise it calls the defaults constructor, found by
 * reflection, so that missing keys take their declared defaults. toJson writes every key in the
 * same order as the options table. The three value adapters and the cached constructor are the
 * only state, and every call shares them.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ChatUnionInviteJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ChatUnionInviteJson>() {
  /**
   * The name order fixes the index that selectName returns, which in turn picks the when branch
   * and the mask bit, so index n maps to bit 1 shl n; inserting a name in the middle shifts every
   * later branch and bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bubble_msg", "name", "avatar",
      "mid", "countdown", "room_id", "chat_msg", "to_mid", "union_id", "team_id", "type", "level",
      "corpus_id", "v_v_scheme")

  /**
   * There is one adapter per value type, reused by every key of that type for both reading and
   * writing, and a JSON null comes back as a Kotlin null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bubble_msg")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "mid")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "countdown")

  @Volatile
  private var constructorRef: Constructor<ChatUnionInviteJson>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ChatUnionInviteJson").append(')')
  }

  override fun fromJson(reader: JsonReader): ChatUnionInviteJson {
    var bubble_msg: String? = null
    var name: String? = null
    var avatar: String? = null
    var mid: Long? = null
    var countdown: Int? = null
    var room_id: Long? = null
    var chat_msg: String? = null
    var to_mid: Long? = null
    var union_id: Long? = null
    var team_id: Long? = null
    var type: Int? = null
    var level: Int? = null
    var corpus_id: Long? = null
    var v_v_scheme: String? = null
    // All 32 bits start set, and each key found clears bit n for options index n, so a set bit
    // below 14 marks a key absent from the input. A key present with a JSON null still clears its
    // bit, so that value stays null instead of falling back to the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          bubble_msg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          avatar = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          mid = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          countdown = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          room_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          chat_msg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          to_mid = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          union_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          team_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          type = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          level = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          corpus_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          v_v_scheme = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00002000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFC000 has only the low 14 bits clear, so this matches only when every key appeared. For
    // example, input with just name and mid clears bits 1 and 3, giving 0xFFFFFFF5, so the
    // reflective branch runs and the other twelve fields get their defaults.
    return if (mask0 == 0xFFFFC000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ChatUnionInviteJson(
        bubble_msg = bubble_msg,
        name = name,
        avatar = avatar,
        mid = mid,
        countdown = countdown,
        room_id = room_id,
        chat_msg = chat_msg,
        to_mid = to_mid,
        union_id = union_id,
        team_id = team_id,
        type = type,
        level = level,
        corpus_id = corpus_id,
        v_v_scheme = v_v_scheme
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ChatUnionInviteJson::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, Long::class.javaObjectType,
              Int::class.javaObjectType, Long::class.javaObjectType, String::class.java,
              Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaObjectType, Long::class.javaObjectType,
              String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the constructor's parameter order, then mask0, whose set bits choose
      // which parameters take defaults, then null for the marker parameter.
      localConstructor.newInstance(
          bubble_msg,
          name,
          avatar,
          mid,
          countdown,
          room_id,
          chat_msg,
          to_mid,
          union_id,
          team_id,
          type,
          level,
          corpus_id,
          v_v_scheme,
          mask0,
          null
      )
    }
  }

  /**
   * All fourteen keys are written even when their values are null; whether null entries reach the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ChatUnionInviteJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bubble_msg")
    nullableStringAdapter.toJson(writer, value_.bubble_msg)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value_.avatar)
    writer.name("mid")
    nullableLongAdapter.toJson(writer, value_.mid)
    writer.name("countdown")
    nullableIntAdapter.toJson(writer, value_.countdown)
    writer.name("room_id")
    nullableLongAdapter.toJson(writer, value_.room_id)
    writer.name("chat_msg")
    nullableStringAdapter.toJson(writer, value_.chat_msg)
    writer.name("to_mid")
    nullableLongAdapter.toJson(writer, value_.to_mid)
    writer.name("union_id")
    nullableLongAdapter.toJson(writer, value_.union_id)
    writer.name("team_id")
    nullableLongAdapter.toJson(writer, value_.team_id)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("level")
    nullableIntAdapter.toJson(writer, value_.level)
    writer.name("corpus_id")
    nullableLongAdapter.toJson(writer, value_.corpus_id)
    writer.name("v_v_scheme")
    nullableStringAdapter.toJson(writer, value_.v_v_scheme)
    writer.endObject()
  }
}
