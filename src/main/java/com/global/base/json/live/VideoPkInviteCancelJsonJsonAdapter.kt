/*
 * Converts VideoPkInviteCancelJson to and from a JSON object with keys invite_id, status and tip,
 * each decoded by a shared per-type adapter. fromJson clears one bit of mask0 per key seen. It
 * builds the object directly when all three keys were present, and otherwise calls the defaults
 * constructor found by reflection and cached in constructorRef. toJson writes the three keys in
 * the same order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoPkInviteCancelJsonJsonAdapter(moshi: Moshi) : JsonAdapter<VideoPkInviteCancelJson>() {
  /**
   * Indexes 0, 1 and 2 are the when branches in fromJson and the mask bits 0x1, 0x2 and 0x4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("invite_id",
      "status",
      "tip")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "invite_id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "tip")

  @Volatile
  private var constructorRef: Constructor<VideoPkInviteCancelJson>? = null

  /**
   * 45 is the exact length: 21 characters for "GeneratedJsonAdapter(", 23 for the class name and 1
   * for ')'.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("VideoPkInviteCancelJson").append(')') }

  override fun fromJson(reader: JsonReader): VideoPkInviteCancelJson {
    var invite_id: Long? = null
    var status: Int? = null
    var tip: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          invite_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          status = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          tip = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has bits 0 to 2 clear, so all keys were seen. JSON with only invite_id leaves
    // mask0 at 0xfffffffe, and status and tip then take their defaults through reflection. Every
    // default here is null, so both branches produce the same values.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return VideoPkInviteCancelJson(
          invite_id = invite_id,
          status = status,
          tip = tip
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<VideoPkInviteCancelJson> = this.constructorRef ?:
          VideoPkInviteCancelJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
              Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The lookup signature is the three field types, the Int mask and the marker, so it must
        // track the data class's parameters.
        this.constructorRef = it
      }
      // A set bit in mask0 makes the matching parameter use its default; the final null fills the
      // marker slot.
      return localConstructor.newInstance(
          invite_id,
          status,
          tip,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all three keys. A null field is emitted as JSON null or dropped, depending on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: VideoPkInviteCancelJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("invite_id")
    nullableLongAdapter.toJson(writer, value_.invite_id)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("tip")
    nullableStringAdapter.toJson(writer, value_.tip)
    writer.endObject()
  }
}
