/*
 * Turns a JSON object with the keys link, button and content into a MsgBoxJson and back. fromJson
 * reads the keys in any order, skips unknown ones and records in a bit mask which keys appeared.
 * It then calls the plain constructor if all three appeared, or a cached reflective constructor
 * that fills in defaults if any is missing. toJson writes all three names in a fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MsgBoxJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MsgBoxJson>() {
  /**
   * Positions here (0 link, 1 button, 2 content) must match the branches in fromJson and the bit
   * that each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("link", "button", "content")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "link")

  /**
   * Looked up on the first object with a missing key and reused after that; volatile makes the
   * stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<MsgBoxJson>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("MsgBoxJson").append(')') }

  override fun fromJson(reader: JsonReader): MsgBoxJson {
    var link: String? = null
    var button: String? = null
    var content: String? = null
    // All bits start set, and each key read clears one, so a bit that stays set marks a missing
    // key. An explicit JSON null still clears its bit, and a repeated key just overwrites the
    // value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          link = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          button = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        2 -> {
          content = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffb).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all three keys leaves 0xfffffff8. For example, a body with only link gives
    // 0xfffffffe, so the else branch runs and the set bits 1 and 2 make button and content take
    // their null defaults.
    return if (mask0 == (0xfffffff8).toInt()) {
      MsgBoxJson(
          link = link,
          button = button,
          content = content
      )
    } else {
      val localConstructor: Constructor<MsgBoxJson> = this.constructorRef ?:
          MsgBoxJson::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          link,
          button,
          content,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MsgBoxJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    this.nullableStringAdapter.toJson(writer, value_.link)
    writer.name("button")
    this.nullableStringAdapter.toJson(writer, value_.button)
    writer.name("content")
    this.nullableStringAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
