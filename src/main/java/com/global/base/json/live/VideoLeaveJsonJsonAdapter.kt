/*
 * Converts VideoLeaveJson to and from a JSON object with twelve snake_case keys. fromJson walks
 * the object once: it stores each known key's value, clears that key's bit in mask0, and skips
 * unknown keys. If every key appeared, it calls the primary constructor. Otherwise it calls
 * Kotlin's synthetic default-arguments constructor, which is found once by reflection and then
 * cached, so that absent fields take their null defaults. toJson writes all twelve keys in
 * declaration order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoLeaveJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoLeaveJson>() {
  /**
   * Index order here matches the when branches in fromJson and the bit order of mask0: index n
   * maps to bit 1 shl n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("err_msg", "member_cnt",
      "ended_copy", "end_reason", "show_reason", "duration", "uv", "new_fans", "comment_uv",
      "gift_uv", "diamond", "mid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "err_msg")

  /**
   * This adapter is shared by the eight Long fields, and nullableStringAdapter likewise serves the
   * three String fields.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "member_cnt")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "show_reason")

  /**
   * Null until the first fromJson call that needs defaults. Concurrent first calls may each look
   * it up and store an equal constructor.
   */
  @Volatile
  private var constructorRef: Constructor<VideoLeaveJson>? = null

  /**
   * 36 is the exact length: 21 prefix characters, 14 for the type name and 1 parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("VideoLeaveJson").append(')') }

  override fun fromJson(reader: JsonReader): VideoLeaveJson {
    var err_msg: String? = null
    var member_cnt: Long? = null
    var ended_copy: String? = null
    var end_reason: String? = null
    var show_reason: Boolean? = null
    var duration: Long? = null
    var uv: Long? = null
    var new_fans: Long? = null
    var comment_uv: Long? = null
    var gift_uv: Long? = null
    var diamond: Long? = null
    var mid: Long? = null
    // All bits start set, meaning every field uses its default. Each key that is read clears its
    // own bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null still clears the bit, so the field is passed as an explicit null. A repeated
        // key overwrites the earlier value.
        0 -> {
          err_msg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          member_cnt = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          ended_copy = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          end_reason = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          show_reason = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          duration = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          uv = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          new_fans = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          comment_uv = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          gift_uv = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          diamond = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          mid = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0x00000fff covers bits 0 to 11, one per field. Example: if only err_msg and mid arrive,
    // mask0 is -1 with bits 0 and 11 cleared. That differs from ~0xfff, so the else branch runs.
    if (mask0 == 0x00000fff.inv()) {
      return VideoLeaveJson(
        err_msg = err_msg,
        member_cnt = member_cnt,
        ended_copy = ended_copy,
        end_reason = end_reason,
        show_reason = show_reason,
        duration = duration,
        uv = uv,
        new_fans = new_fans,
        comment_uv = comment_uv,
        gift_uv = gift_uv,
        diamond = diamond,
        mid = mid
      )
    } else {
      // The synthetic constructor takes the twelve field types, then the Int mask and a
      // DefaultConstructorMarker, in that order.
      val localConstructor: Constructor<VideoLeaveJson> = this.constructorRef ?:
          VideoLeaveJson::class.java.getDeclaredConstructor(String::class.java,
          Long::class.javaObjectType, String::class.java, String::class.java,
          Boolean::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
          Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
          Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The trailing null fills the marker slot. Set bits in mask0 make the constructor ignore the
      // passed value and use the declared default.
      return localConstructor.newInstance(
          err_msg,
          member_cnt,
          ended_copy,
          end_reason,
          show_reason,
          duration,
          uv,
          new_fans,
          comment_uv,
          gift_uv,
          diamond,
          mid,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: VideoLeaveJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields still go through their adapter, which writes a JSON null; the writer may drop it
    // unless it serializes nulls.
    writer.beginObject()
    writer.name("err_msg")
    nullableStringAdapter.toJson(writer, value.err_msg)
    writer.name("member_cnt")
    nullableLongAdapter.toJson(writer, value.member_cnt)
    writer.name("ended_copy")
    nullableStringAdapter.toJson(writer, value.ended_copy)
    writer.name("end_reason")
    nullableStringAdapter.toJson(writer, value.end_reason)
    writer.name("show_reason")
    nullableBooleanAdapter.toJson(writer, value.show_reason)
    writer.name("duration")
    nullableLongAdapter.toJson(writer, value.duration)
    writer.name("uv")
    nullableLongAdapter.toJson(writer, value.uv)
    writer.name("new_fans")
    nullableLongAdapter.toJson(writer, value.new_fans)
    writer.name("comment_uv")
    nullableLongAdapter.toJson(writer, value.comment_uv)
    writer.name("gift_uv")
    nullableLongAdapter.toJson(writer, value.gift_uv)
    writer.name("diamond")
    nullableLongAdapter.toJson(writer, value.diamond)
    writer.name("mid")
    nullableLongAdapter.toJson(writer, value.mid)
    writer.endObject()
  }
}
