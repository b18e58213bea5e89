/*
 * Converts WorldVoteInfo to and from a JSON object with Moshi. fromJson walks the object once,
 * matches each key against the options table, reads it with one of two delegate adapters and
 * clears that field's bit in a mask; unknown keys are skipped. When all nine keys were seen it
 * calls the constructor directly. Otherwise it calls Kotlin's synthetic defaults constructor
 * through reflection and passes the mask, so absent fields get their declared defaults. toJson
 * writes all nine keys in a fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WorldVoteInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WorldVoteInfo>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the when
   * branches in fromJson; a name not in the list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mat_id", "countdown",
      "home_total_point", "away_total_point", "user_total_point", "home_point", "away_point",
      "return_point", "vote_url")

  /**
   * One boxed-Long adapter serves all eight Long fields; the boxed type lets a JSON null be read
   * as a Kotlin null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "mat_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "vote_url")

  /**
   * Filled by the first fromJson call that needs the defaults constructor and reused after that;
   * volatile so other threads see the cached value.
   */
  @Volatile
  private var constructorRef: Constructor<WorldVoteInfo>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("WorldVoteInfo").append(')') }

  public override fun fromJson(reader: JsonReader): WorldVoteInfo {
    var mat_id: Long? = null
    var countdown: Long? = null
    var home_total_point: Long? = null
    var away_total_point: Long? = null
    var user_total_point: Long? = null
    var home_point: Long? = null
    var away_point: Long? = null
    var return_point: Long? = null
    var vote_url: String? = null
    // All 32 bits start set and each key read clears its own bit, so a bit still set marks a field
    // the JSON did not contain; a key present with the value null still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          mat_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          countdown = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          home_total_point = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          away_total_point = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          user_total_point = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          home_point = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          away_point = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          return_point = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          vote_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -512 is -1 with the low nine bits cleared, meaning every key appeared. Example: JSON with
    // only mat_id and vote_url gives -1 with 0x1 and 0x100 cleared, which is -258, so the
    // reflective branch runs.
    if (mask0 == -512) {
      return WorldVoteInfo(
          mat_id = mat_id,
          countdown = countdown,
          home_total_point = home_total_point,
          away_total_point = away_total_point,
          user_total_point = user_total_point,
          home_point = home_point,
          away_point = away_point,
          return_point = return_point,
          vote_url = vote_url
      )
    } else {
      // The defaults constructor takes the nine fields, then the mask and a marker argument; for
      // each set bit it uses the parameter's declared default instead of the passed value.
      val localConstructor: Constructor<WorldVoteInfo> = this.constructorRef ?:
          WorldVoteInfo::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
          Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
          Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker slot; only its type matters for picking this
      // constructor.
      return localConstructor.newInstance(
          mat_id,
          countdown,
          home_total_point,
          away_total_point,
          user_total_point,
          home_point,
          away_point,
          return_point,
          vote_url,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WorldVoteInfo?) {
    // A null value is rejected here; wrapping the adapter with nullSafe() makes it write JSON null
    // instead. Each property goes through its delegate, so a null property is written as null or
    // dropped, depending on the writer's serializeNulls setting.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mat_id")
    nullableLongAdapter.toJson(writer, value_.mat_id)
    writer.name("countdown")
    nullableLongAdapter.toJson(writer, value_.countdown)
    writer.name("home_total_point")
    nullableLongAdapter.toJson(writer, value_.home_total_point)
    writer.name("away_total_point")
    nullableLongAdapter.toJson(writer, value_.away_total_point)
    writer.name("user_total_point")
    nullableLongAdapter.toJson(writer, value_.user_total_point)
    writer.name("home_point")
    nullableLongAdapter.toJson(writer, value_.home_point)
    writer.name("away_point")
    nullableLongAdapter.toJson(writer, value_.away_point)
    writer.name("return_point")
    nullableLongAdapter.toJson(writer, value_.return_point)
    writer.name("vote_url")
    nullableStringAdapter.toJson(writer, value_.vote_url)
    writer.endObject()
  }
}
