/*
 * Converts RocketPushJson to and from JSON with Moshi, mapping the keys member, room_id, level and
 * rocket through one delegate adapter per field type. fromJson reads each known key into a local
 * and skips unknown ones. If rocket was read, it uses the plain constructor. Otherwise it uses a
 * reflective default-argument constructor cached in constructorRef. toJson emits all four keys in
 * a fixed order.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RocketPushJsonJsonAdapter(moshi: Moshi) : JsonAdapter<RocketPushJson>() {
  /**
   * The index that selectName returns follows this order, and the when branches in fromJson depend
   * on it: 0 member, 1 room_id, 2 level, 3 rocket.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("member", "room_id", "level",
      "rocket")

  private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
      moshi.adapter(MemberJson::class.java, emptySet(), "member")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "room_id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "level")

  private val nullableRocketJsonAdapter: JsonAdapter<RocketJson?> =
      moshi.adapter(RocketJson::class.java, emptySet(), "rocket")

  /**
   * Holds the default-argument constructor, looked up on first need and reused. Volatile makes the
   * cached reference visible across threads, but two racing first calls may each do the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RocketPushJson>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RocketPushJson").append(')') }

  override fun fromJson(reader: JsonReader): RocketPushJson {
    var member: MemberJson? = null
    var room_id: Long? = null
    var level: Int? = null
    var rocket: RocketJson? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> member = nullableMemberJsonAdapter.fromJson(reader)
        1 -> room_id = nullableLongAdapter.fromJson(reader)
        2 -> level = nullableIntAdapter.fromJson(reader)
        3 -> {
          rocket = nullableRocketJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when rocket was read, since -1 and 0xfffffff7 gives exactly 0xfffffff7. Member,
    // room_id and level carry no bit, so an absent one is simply passed as null.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters, with defaults, are present.
      return RocketPushJson(
        member = member,
        room_id = room_id,
        level = level,
        rocket = rocket
      )
    }
    // We've got some absent parameters with default values. Look up the
    // constructor, creating it if necessary.
    val localConstructor: Constructor<RocketPushJson> = this.constructorRef ?:
        RocketPushJson::class.java.getDeclaredConstructor(
      MemberJson::class.java,
      Long::class.javaObjectType,
      Int::class.javaObjectType,
      RocketJson::class.java,
      Int::class.javaPrimitiveType,
      Util.DEFAULT_CONSTRUCTOR_MARKER
    ).also { this.constructorRef = it }
    // With rocket missing, mask0 is still -1, so the synthetic constructor applies rocket's
    // declared default. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
      /* member = */ member,
      /* room_id = */ room_id,
      /* level = */ level,
      /* rocket = */ rocket,
      /* mask = */ mask0,
      /* DefaultConstructorMarker = */ null
    )
  }

  /**
   * A null value throws. Otherwise each key is emitted, and its value is handed to the delegate
   * even when null.
   */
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
    writer.endObject()
  }
}
