/*
 * Converts between JSON objects and RushMsgJson with Moshi. fromJson walks the object once and
 * matches each key to an index in options. It decodes the value with one of four shared nullable
 * adapters and clears that field's bit in a presence mask. The mask then decides between the plain
 * constructor and a cached reflective default-argument constructor. toJson writes all ten keys in
 * the same order as options, and the adapters are taken from Moshi once at construction.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RushMsgJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RushMsgJson>() {
  /**
   * Key order here defines the indices returned by selectName, so it must stay in step with the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "room_id", "win_rate",
      "rtn_amount", "from_mid", "mp_music_room_tid", "pop_bg", "pop_icon", "currency_mode",
      "v_v_scheme")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "type")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "room_id")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "win_rate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pop_bg")

  /**
   * Looked up lazily on the first object that lacks a key, then reused; Volatile makes the stored
   * reference visible across threads, and concurrent first calls may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<RushMsgJson>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RushMsgJson").append(')')
  }

  override fun fromJson(reader: JsonReader): RushMsgJson {
    reader.beginObject()
    var type: Int? = null
    var room_id: Long? = null
    var win_rate: Float? = null
    var rtn_amount: Float? = null
    var from_mid: Long? = null
    var mp_music_room_tid: Long? = null
    var pop_bg: String? = null
    var pop_icon: String? = null
    var currency_mode: Int? = null
    var v_v_scheme: String? = null
    // All bits start set, and reading key n clears bit n, so a set bit means that field was absent
    // from the JSON; a key given an explicit null still clears its bit.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          room_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          win_rate = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          rtn_amount = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          from_mid = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          mp_music_room_tid = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          pop_bg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          pop_icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          currency_mode = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          v_v_scheme = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is -1 with the low ten bits cleared, meaning every key appeared, so the primary
    // constructor receives all values directly.
    if (mask0 == 0xfffffc00.toInt()) {
      return RushMsgJson(
          type = type,
          room_id = room_id,
          win_rate = win_rate,
          rtn_amount = rtn_amount,
          from_mid = from_mid,
          mp_music_room_tid = mp_music_room_tid,
          pop_bg = pop_bg,
          pop_icon = pop_icon,
          currency_mode = currency_mode,
          v_v_scheme = v_v_scheme
      )
    }
    // Kotlin's default-argument constructor takes the ten values, then the mask and a marker, and
    // uses the declared default for each parameter whose bit is still set. For example, JSON with
    // only type and room_id leaves the mask at 0xfffffffc, so win_rate through v_v_scheme get
    // their null defaults.
    val localConstructor: Constructor<RushMsgJson> = this.constructorRef ?:
        RushMsgJson::class.java.getDeclaredConstructor(Integer::class.java, Long::class.javaObjectType,
        Float::class.javaObjectType, Float::class.javaObjectType, Long::class.javaObjectType,
        Long::class.javaObjectType, String::class.java, String::class.java, Integer::class.java,
        String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the DefaultConstructorMarker slot.
    return localConstructor.newInstance(
          type,
          room_id,
          win_rate,
          rtn_amount,
          from_mid,
          mp_music_room_tid,
          pop_bg,
          pop_icon,
          currency_mode,
          v_v_scheme,
          mask0,
          null
        )
  }

  /**
   * Rejects a null root value instead of writing JSON null; callers that need that must wrap the
   * adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: RushMsgJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in options order, and null field values are handed to the nullable adapters
    // rather than skipped here.
    writer.beginObject()
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("room_id")
    nullableLongAdapter.toJson(writer, value_.room_id)
    writer.name("win_rate")
    nullableFloatAdapter.toJson(writer, value_.win_rate)
    writer.name("rtn_amount")
    nullableFloatAdapter.toJson(writer, value_.rtn_amount)
    writer.name("from_mid")
    nullableLongAdapter.toJson(writer, value_.from_mid)
    writer.name("mp_music_room_tid")
    nullableLongAdapter.toJson(writer, value_.mp_music_room_tid)
    writer.name("pop_bg")
    nullableStringAdapter.toJson(writer, value_.pop_bg)
    writer.name("pop_icon")
    nullableStringAdapter.toJson(writer, value_.pop_icon)
    writer.name("currency_mode")
    nullableIntAdapter.toJson(writer, value_.currency_mode)
    writer.name("v_v_scheme")
    nullableStringAdapter.toJson(writer, value_.v_v_scheme)
    writer.endObject()
  }
}
