/*
 * Reads and writes RocketPushJson as a JSON object with the keys member, room_id, level, rocket
 * and v_v_scheme, passing each value to the Moshi adapter for its type. fromJson gathers the
 * fields into locals and records in a bitmask which defaultable fields appeared. If any of them
 * was missing, it builds the object through the reflective defaults constructor, which it caches
 * in constructorRef; otherwise it calls the plain constructor. toJson writes all five keys in a
 * fixed order.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.global.live.ui.live.net.json.RocketJson

class RocketPushJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RocketPushJson>() {
  /**
   * selectName returns the index of a matched key in this list, so this order must match the
   * branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("member", "room_id", "level",
      "rocket", "v_v_scheme")

  private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
      moshi.adapter(MemberJson::class.java, emptySet(), "member")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "room_id")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "level")

  private val nullableRocketJsonAdapter: JsonAdapter<RocketJson?> =
      moshi.adapter(RocketJson::class.java, emptySet(), "rocket")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "v_v_scheme")

  @Volatile
  private var constructorRef: Constructor<RocketPushJson>? = null

  /**
   * Capacity 36 is the exact length: 21 characters of prefix, 14 of class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RocketPushJson").append(')') }

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_BUILDER_API_ANNOTATIONS")
  override fun fromJson(reader: JsonReader): RocketPushJson? {
    var member: MemberJson? = null
    var room_id: Long? = null
    var level: Int? = null
    var rocket: RocketJson? = null
    var vVScheme: String? = null
    // All bits start set, and only rocket (bit 3) and v_v_scheme (bit 4) clear one, so member,
    // room_id and level never affect which constructor is chosen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // member
          member = nullableMemberJsonAdapter.fromJson(reader)
        }
        1 -> {
          // room_id
          room_id = nullableLongAdapter.fromJson(reader)
        }
        2 -> {
          // level
          level = nullableIntAdapter.fromJson(reader)
        }
        3 -> {
          // rocket
          rocket = nullableRocketJsonAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null is kept
          // instead of being replaced by the default.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // v_v_scheme
          vVScheme = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a payload with only rocket gives -1 and 0xfffffff7 = 0xfffffff7, which is not
    // 0xffffffe7, so the reflective path runs with bit 4 still set.
    if (mask0 == 0xffffffe7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RocketPushJson(
        member = member,
        room_id = room_id,
        level = level,
        rocket = rocket,
        v_v_scheme = vVScheme
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RocketPushJson> =
          this.constructorRef ?: RocketPushJson::class.java.getDeclaredConstructor(
          MemberJson::class.java, Long::class.javaObjectType, Int::class.javaObjectType,
          RocketJson::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          member,
          room_id,
          level,
          rocket,
          vVScheme,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RocketPushJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("member")
    nullableMemberJsonAdapter.toJson(writer, value_.member)
    writer.name("room_id")
    nullableLongAdapter.toJson(writer, value_.room_id)
    writer.name("level")
    nullableIntAdapter.toJson(writer, value_.level)
    writer.name("rocket")
    nullableRocketJsonAdapter.toJson(writer, value_.rocket)
    writer.name("v_v_scheme")
    nullableStringAdapter.toJson(writer, value_.v_v_scheme)
    writer.endObject()
  }
}
