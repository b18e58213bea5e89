/*
 * Converts WorldVoteResult to and from JSON with Moshi, following the same steps as the
 * WorldVoteInfo adapter. fromJson records each key it reads in a bit mask. It builds the object
 * directly when all six keys appear and otherwise calls the reflective defaults constructor with
 * that mask. toJson writes the six keys in a fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WorldVoteResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WorldVoteResult>() {
  /**
   * Indices returned by selectName follow this order, so the list must stay aligned with the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_total_point", "home_point",
      "away_point", "home_total_point", "away_total_point", "mat_id")

  /**
   * One boxed-Long adapter handles all six fields, so a JSON null is read as a Kotlin null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "user_total_point")

  @Volatile
  private var constructorRef: Constructor<WorldVoteResult>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("WorldVoteResult").append(')') }

  public override fun fromJson(reader: JsonReader): WorldVoteResult {
    var user_total_point: Long? = null
    var home_point: Long? = null
    var away_point: Long? = null
    var home_total_point: Long? = null
    var away_total_point: Long? = null
    var mat_id: Long? = null
    // Starts with every bit set; reading a key clears its bit, even when the value read is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          user_total_point = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          home_point = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          away_point = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          home_total_point = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          away_total_point = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          mat_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -64 is -1 with the low six bits cleared, meaning every key appeared. Example: JSON with only
    // home_point and away_point leaves -1 with 0x2 and 0x4 cleared, which is -7, so the defaults
    // constructor is used.
    if (mask0 == -64) {
      return WorldVoteResult(
          user_total_point = user_total_point,
          home_point = home_point,
          away_point = away_point,
          home_total_point = home_total_point,
          away_total_point = away_total_point,
          mat_id = mat_id
      )
    } else {
      // Looked up once and cached; the parameter list is the six fields, then the mask as a
      // primitive int, then the marker type.
      val localConstructor: Constructor<WorldVoteResult> = this.constructorRef ?:
          WorldVoteResult::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
          Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bits still set in mask0 make the constructor use the default for those parameters; the
      // final null fills the marker slot.
      return localConstructor.newInstance(
          user_total_point,
          home_point,
          away_point,
          home_total_point,
          away_total_point,
          mat_id,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WorldVoteResult?) {
    // Null input is rejected; callers needing JSON null must use nullSafe(). A null property is
    // written as null or dropped, depending on the writer's serializeNulls setting.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_total_point")
    nullableLongAdapter.toJson(writer, value_.user_total_point)
    writer.name("home_point")
    nullableLongAdapter.toJson(writer, value_.home_point)
    writer.name("away_point")
    nullableLongAdapter.toJson(writer, value_.away_point)
    writer.name("home_total_point")
    nullableLongAdapter.toJson(writer, value_.home_total_point)
    writer.name("away_total_point")
    nullableLongAdapter.toJson(writer, value_.away_total_point)
    writer.name("mat_id")
    nullableLongAdapter.toJson(writer, value_.mat_id)
    writer.endObject()
  }
}
