package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated Moshi adapter for PkRoomRefuseJson. All three fields have defaults, so each key read
 * clears its bit in mask0.
 */
class PkRoomRefuseJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PkRoomRefuseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("invite_id", "member", "tip")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "invite_id")

  private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
      moshi.adapter(MemberJson::class.java, emptySet(), "member")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "tip")

  @Volatile
  private var constructorRef: Constructor<PkRoomRefuseJson>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PkRoomRefuseJson").append(')') }

  override fun fromJson(reader: JsonReader): PkRoomRefuseJson {
    // Example: JSON with only "invite_id" and "member" leaves bit 2 set. That gives 0xfffffffc, so
    // the reflective path supplies tip's default.
    var mask0 = -1
    var invite_id: Long? = null
    var member: MemberJson? = null
    var tip: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          invite_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          member = nullableMemberJsonAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          tip = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0-2 are cleared, so all three keys were present and the plain
    // constructor can be called.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PkRoomRefuseJson(
        invite_id = invite_id,
          member = member,
          tip = tip
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor =
          this.constructorRef ?:
          PkRoomRefuseJson::class.java.getDeclaredConstructor(java.lang.Long::class.java,
          MemberJson::class.java, String::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask and a null marker follow the three fields. They match the Integer.TYPE and marker
      // classes in the lookup above.
      return localConstructor.newInstance(invite_id, member, tip, mask0,
          /*DefaultConstructorMarker*/null)
    }
  }

  /**
   * Throws on a null value, so callers that may pass null need nullSafe(). Null fields follow the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: PkRoomRefuseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("invite_id")
    nullableLongAdapter.toJson(writer, value_.invite_id)
    writer.name("member")
    nullableMemberJsonAdapter.toJson(writer, value_.member)
    writer.name("tip")
    nullableStringAdapter.toJson(writer, value_.tip)
    writer.endObject()
  }
}
