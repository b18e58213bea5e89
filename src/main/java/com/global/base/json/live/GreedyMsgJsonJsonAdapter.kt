/*
 * Converts GreedyMsgJson to and from JSON objects with Moshi, mapping each of eight snake_case
 * keys to the property of the same name. fromJson reads keys in any order and records in a bit
 * mask which ones appeared. It then calls the plain constructor, or a cached reflective
 * constructor that fills absent properties with their defaults. toJson writes all eight keys in a
 * fixed order through the same per-type delegate adapters.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GreedyMsgJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GreedyMsgJson>() {
  /**
   * The order of keys here fixes the indices matched in fromJson's when branches, so any
   * reordering must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "room_id",
      "win_rate", "rtn_amount", "from_mid", "greedy_room_tid", "pop_bg", "pop_icon")

  /**
   * Delegates are shared by type: the Long adapter serves three properties, Float two and String
   * two, and boxed Java types let them carry null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "type")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "room_id")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "win_rate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pop_bg")

  @Volatile
  private var constructorRef: Constructor<GreedyMsgJson>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("GreedyMsgJson").append(')') }

  override fun fromJson(reader: JsonReader): GreedyMsgJson {
    var `type`: Int? = null
    var room_id: Long? = null
    var win_rate: Float? = null
    var rtn_amount: Float? = null
    var from_mid: Long? = null
    var greedy_room_tid: Long? = null
    var pop_bg: String? = null
    var pop_icon: String? = null
    // Bit i stays set while key i is absent, so all ones means nothing has been seen yet.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          `type` = nullableIntAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit because the key was present; a duplicate
          // key overwrites the value and the bit stays cleared.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          room_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          win_rate = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          rtn_amount = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          from_mid = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          greedy_room_tid = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          pop_bg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          pop_icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 means all eight low bits were cleared, so every key appeared. With only "type"
    // and "pop_bg" present the mask is 0xffffffbe, which falls through to the reflective path.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set
      return GreedyMsgJson(
          `type`,
          room_id,
          win_rate,
          rtn_amount,
          from_mid,
          greedy_room_tid,
          pop_bg,
          pop_icon
      )
    }

    // Reflective access has to use a constructor with a single set of params, filling
    // in any absent values with Java primitive defaults.
    val localConstructor: Constructor<GreedyMsgJson> = this.constructorRef ?:
        GreedyMsgJson::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        Long::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType,
        Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // Set bits in mask0 tell this constructor to replace those arguments with their declared
    // defaults, here null; the final null fills the marker parameter.
    return localConstructor.newInstance(
        `type`,
        room_id,
        win_rate,
        rtn_amount,
        from_mid,
        greedy_room_tid,
        pop_bg,
        pop_icon,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: GreedyMsgJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("type")
    // Null properties are passed on as null, so the writer's null-serialization setting decides
    // whether their keys appear.
    nullableIntAdapter.toJson(writer, value_.type)

    writer.name("room_id")
    nullableLongAdapter.toJson(writer, value_.room_id)

    writer.name("win_rate")
    nullableFloatAdapter.toJson(writer, value_.win_rate)

    writer.name("rtn_amount")
    nullableFloatAdapter.toJson(writer, value_.rtn_amount)

    writer.name("from_mid")
    nullableLongAdapter.toJson(writer, value_.from_mid)

    writer.name("greedy_room_tid")
    nullableLongAdapter.toJson(writer, value_.greedy_room_tid)

    writer.name("pop_bg")
    nullableStringAdapter.toJson(writer, value_.pop_bg)

    writer.name("pop_icon")
    nullableStringAdapter.toJson(writer, value_.pop_icon)

    writer.endObject()
  }
}
