/*
 * Converts between JSON objects and PkRoomLevelInfo through Moshi. fromJson walks the object key
 * by key and matches each name against options by position. It decodes the value with one of three
 * shared nullable adapters and clears that key's bit in mask, while unknown keys are skipped. When
 * all eleven keys were seen it calls the primary constructor. Otherwise it passes the mask to the
 * Kotlin defaults constructor, cached in constructorRef, so that missing properties take their
 * declared defaults. toJson writes all eleven properties back under the same names.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PkRoomLevelInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PkRoomLevelInfo>() {
  /**
   * The position of each name in this list is the index selectName returns, so the order must
   * match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pk_level_int", "pk_level",
      "level_icon", "pk_rank", "pk_score", "top_score", "win_rate", "winning_streak_cnt",
      "winning_streak", "diff_score", "score_color")

  /**
   * One adapter per value type serves every property of that type; this one decodes both
   * pk_level_int and winning_streak_cnt.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "pk_level_int")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pk_level")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "pk_rank")

  @Volatile
  private var constructorRef: Constructor<PkRoomLevelInfo>? = null

  /**
   * The capacity of 37 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 15 for
   * the class name and 1 for ")".
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PkRoomLevelInfo").append(')') }

  override fun fromJson(reader: JsonReader): PkRoomLevelInfo {
    var pk_level_int: Int? = null
    var pk_level: String? = null
    var level_icon: String? = null
    var pk_rank: Long? = null
    var pk_score: Long? = null
    var top_score: Long? = null
    var win_rate: Long? = null
    var winning_streak_cnt: Int? = null
    var winning_streak: Long? = null
    var diff_score: Long? = null
    var score_color: String? = null
    // Bit i stays set while key i is absent, and each branch clears its own bit. A key whose value
    // is JSON null still clears its bit, so null is passed instead of the default. A repeated key
    // just overwrites the local.
    var mask = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pk_level_int = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          pk_level = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          level_icon = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          pk_rank = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          pk_score = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          top_score = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          win_rate = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          winning_streak_cnt = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          winning_streak = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          diff_score = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          score_color = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 10 leaves 0xfffff800. For example, if only pk_level_int and pk_level
    // arrived, mask is 0xfffffffc and the defaults path is taken.
    if (mask == 0xfffff800.toInt()) {
      // All parameters present, we can use the primary constructor
      return PkRoomLevelInfo(
          pk_level_int,
          pk_level,
          level_icon,
          pk_rank,
          pk_score,
          top_score,
          win_rate,
          winning_streak_cnt,
          winning_streak,
          diff_score,
          score_color
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    var localConstructor: Constructor<PkRoomLevelInfo>? = this.constructorRef
    if (localConstructor == null) {
      // The parameters are the eleven property types, then the int bitmask whose set bits select
      // defaults, then the marker type that identifies this synthetic constructor.
      localConstructor = PkRoomLevelInfo::class.java.getDeclaredConstructor(
          Int::class.javaObjectType,
          String::class.java,
          String::class.java,
          Long::class.javaObjectType,
          Long::class.javaObjectType,
          Long::class.javaObjectType,
          Long::class.javaObjectType,
          Int::class.javaObjectType,
          Long::class.javaObjectType,
          Long::class.javaObjectType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      // Two threads racing here may each look the constructor up; whichever result is stored works
      // the same.
      this.constructorRef = localConstructor
    }
    return localConstructor.newInstance(
        pk_level_int,
        pk_level,
        level_icon,
        pk_rank,
        pk_score,
        top_score,
        win_rate,
        winning_streak_cnt,
        winning_streak,
        diff_score,
        score_color,
        mask,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PkRoomLevelInfo?) {
    // This adapter accepts only non-null values; wrapping it with nullSafe() makes it emit JSON
    // null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property's name is written even when its value is null; the writer's serializeNulls
    // setting decides whether null members appear in the output.
    writer.beginObject()
    writer.name("pk_level_int")
    nullableIntAdapter.toJson(writer, value_.pk_level_int)
    writer.name("pk_level")
    nullableStringAdapter.toJson(writer, value_.pk_level)
    writer.name("level_icon")
    nullableStringAdapter.toJson(writer, value_.level_icon)
    writer.name("pk_rank")
    nullableLongAdapter.toJson(writer, value_.pk_rank)
    writer.name("pk_score")
    nullableLongAdapter.toJson(writer, value_.pk_score)
    writer.name("top_score")
    nullableLongAdapter.toJson(writer, value_.top_score)
    writer.name("win_rate")
    nullableLongAdapter.toJson(writer, value_.win_rate)
    writer.name("winning_streak_cnt")
    nullableIntAdapter.toJson(writer, value_.winning_streak_cnt)
    writer.name("winning_streak")
    nullableLongAdapter.toJson(writer, value_.winning_streak)
    writer.name("diff_score")
    nullableLongAdapter.toJson(writer, value_.diff_score)
    writer.name("score_color")
    nullableStringAdapter.toJson(writer, value_.score_color)
    writer.endObject()
  }
}
