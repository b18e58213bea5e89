/*
 * Converts MrtGetUserJson to and from a JSON object with keys "mid" and "status", handing each
 * value to a nullable Long or Boolean adapter from Moshi. While reading, a bit mask records which
 * keys appeared, and that mask picks either the plain constructor or the defaults constructor,
 * which is looked up once and cached.
 */
package com.global.base.json.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MrtGetUserJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MrtGetUserJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mid", "status")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "mid")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<MrtGetUserJson>? = null

  override fun fromJson(reader: JsonReader): MrtGetUserJson {
    var mid: Long? = null
    var status: Boolean? = null
    // Bit 0 stands for mid and bit 1 for status. A bit is cleared once its key is read, even when
    // the value is JSON null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means a key not in options. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          mid = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          status = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // For {"mid":5} the mask ends as 0xfffffffe, so the defaults constructor gives status its
    // default null. For {} the mask stays -1.
    return if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      MrtGetUserJson(
          mid = mid,
          status = status
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = constructorRef ?:
          MrtGetUserJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(
          mid,
          status,
          mask,
          null
      )
    }
      }

  override fun toJson(writer: JsonWriter, value_: MrtGetUserJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mid")
    // Null values appear as JSON null only if the writer serializes nulls.
    nullableLongAdapter.toJson(writer, value_.mid)
    writer.name("status")
    nullableBooleanAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  /**
   * Capacity 36 is the result's length: 21 + 14 + 1.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MrtGetUserJson").append(')') }
}
