/*
 * Converts between JSON objects and SelectUserTabItemJson values with Moshi. fromJson reads tab_id
 * as a non-null long and name as a nullable string, and records the keys it sees in a two-bit
 * mask. It calls the data class constructor directly when both keys were present, and otherwise
 * uses the cached reflective defaults constructor. toJson writes tab_id, then name.
 */
package com.global.base.json.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @see SelectUserTabItemJson
 */
public class SelectUserTabItemJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<SelectUserTabItemJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tab_id", "name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "tab_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<SelectUserTabItemJson>? = null

  /**
   * 43 is the exact length of the resulting text: 21 characters of prefix, 21 of class name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SelectUserTabItemJson").append(')') }

  override fun fromJson(reader: JsonReader): SelectUserTabItemJson {
    // 0L is only a placeholder: if tab_id never appears, its mask bit stays set and the defaults
    // constructor replaces it with the declared default, also 0.
    var tab_id: Long? = 0L
    var name: String? = null
    var `$mask`: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // tab_id
          tab_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tab_id", "tab_id", reader)
          `$mask` = `$mask` and 0xfffffffe.toInt()
        }
        1 -> {
          // name
          name = nullableStringAdapter.fromJson(reader)
          `$mask` = `$mask` and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 were both cleared; with only name present the mask is
    // 0xfffffffe and this test fails.
    if (`$mask` == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SelectUserTabItemJson(
          tab_id = tab_id!!,
          name = name
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SelectUserTabItemJson> =
          this.constructorRef ?:
          SelectUserTabItemJson::class.java.getDeclaredConstructor(
              kotlin.Long::class.javaPrimitiveType, kotlin.String::class.java,
              kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      return localConstructor.newInstance(
          tab_id,
          name,
          `$mask`,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SelectUserTabItemJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tab_id")
    longAdapter.toJson(writer, value_.tab_id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
