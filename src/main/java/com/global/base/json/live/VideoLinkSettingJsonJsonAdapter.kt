/*
 * Converts VideoLinkSettingJson to and from JSON with Moshi. fromJson reads the three known names,
 * skips any others, and records in a bit mask which ones appeared. If all three appeared it calls
 * the constructor directly; otherwise a cached reflective default-argument constructor fills in
 * the rest. toJson writes all three fields in a fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoLinkSettingJsonJsonAdapter(moshi: Moshi) : JsonAdapter<VideoLinkSettingJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("err_msg", "allow_apply",
      "apply_scope")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "err_msg")

  /**
   * Int::class.javaObjectType makes this a boxed, nullable Int adapter, and it is shared by
   * allow_apply and apply_scope.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "allow_apply")

  @Volatile
  private var constructorRef: Constructor<VideoLinkSettingJson>? = null

  override fun toString(): String = "GeneratedJsonAdapter(VideoLinkSettingJson)"

  override fun fromJson(reader: JsonReader): VideoLinkSettingJson {
    var err_msg: String? = null
    var allow_apply: Int? = null
    var apply_scope: Int? = null
    // No field here rejects JSON null. Reading a field, null included, just clears its bit:
    // err_msg is bit 0, allow_apply bit 1 and apply_scope bit 2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            err_msg = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            allow_apply = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            apply_scope = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // mask0 is 0xfffffff8 only when all three names appeared. For example, {"allow_apply":1}
    // leaves 0xfffffffd and goes through the reflective constructor, where err_msg and apply_scope
    // take their null defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      return VideoLinkSettingJson(
          err_msg = err_msg,
          allow_apply = allow_apply,
          apply_scope = apply_scope
      )
    } else {
      // The signature is the three fields, the Int mask and the marker, looked up once and then
      // cached.
      val constructorRef = this.constructorRef ?:
          VideoLinkSettingJson::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return constructorRef.newInstance(
          err_msg,
          allow_apply,
          apply_scope,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: VideoLinkSettingJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("err_msg")
    nullableStringAdapter.toJson(writer, value_.err_msg)
    writer.name("allow_apply")
    nullableIntAdapter.toJson(writer, value_.allow_apply)
    writer.name("apply_scope")
    nullableIntAdapter.toJson(writer, value_.apply_scope)
    writer.endObject()
  }
}
