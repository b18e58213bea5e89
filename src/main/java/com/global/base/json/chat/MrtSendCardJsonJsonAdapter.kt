/*
 * Converts MrtSendCardJson to and from a JSON object with the single key "type", read and written
 * through a nullable Int adapter. Reading ignores unknown keys and notes in a mask whether "type"
 * appeared. That mask decides between the plain constructor and a defaults constructor, which is
 * found reflectively on first use and kept in constructorRef.
 */
package com.global.base.json.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MrtSendCardJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MrtSendCardJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "type")

  /**
   * The volatile field makes a constructor cached by one thread visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<MrtSendCardJson>? = null

  override fun fromJson(reader: JsonReader): MrtSendCardJson {
    var type: Int? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = nullableIntAdapter.fromJson(reader)
          // Bit 0 is cleared even when "type" is JSON null.
          mask = 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // For {"other":1} the mask stays -1, so the defaults constructor receives mask -1 and gives
    // type its default null.
    return if (mask == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      MrtSendCardJson(
          type = type
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = constructorRef ?:
          MrtSendCardJson::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef =
          it }
      localConstructor.newInstance(
          type,
          mask,
          null
      )
    }
      }

  override fun toJson(writer: JsonWriter, value_: MrtSendCardJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    // A null type is written only if the writer serializes nulls.
    nullableIntAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * Capacity 37 is the result's length: 21 + 15 + 1.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MrtSendCardJson").append(')') }
}
