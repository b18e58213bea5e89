/*
 * Converts FamilyFrameInfo to and from JSON objects whose keys match its three property names.
 * Reading matches each key against a prebuilt options table, decodes the value with one shared
 * nullable string adapter, and clears one bit of a mask for every key seen. When all three keys
 * appeared the plain constructor runs. Otherwise a cached reflective call to the defaults
 * constructor lets missing keys keep their declared defaults. Writing names all three keys in a
 * fixed order.
 */
package com.global.live.json.family

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FamilyFrameInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FamilyFrameInfo>() {
  /**
   * Index order here is what selectName returns, so the cases 0, 1 and 2 in fromJson must stay in
   * step with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("left_icon", "middle_icon",
      "right_icon")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "left_icon")

  /**
   * Looked up only on first need and volatile so other threads see the cached constructor; a race
   * just repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FamilyFrameInfo>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("FamilyFrameInfo").append(')') }

  override fun fromJson(reader: JsonReader): FamilyFrameInfo {
    var left_icon: String? = null
    var middle_icon: String? = null
    var right_icon: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          left_icon = nullableStringAdapter.fromJson(reader)
          // Bit 0 marks left_icon as present even when its JSON value is null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          middle_icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          right_icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if only left_icon is present, mask0 ends as 0xfffffffe, so this test fails and the
    // reflective path runs with bits 1 and 2 still set, which makes middle_icon and right_icon
    // take their defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FamilyFrameInfo(
          left_icon = left_icon,
          middle_icon = middle_icon,
          right_icon = right_icon
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<FamilyFrameInfo> = this.constructorRef ?:
          FamilyFrameInfo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          left_icon,
          middle_icon,
          right_icon,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FamilyFrameInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("left_icon")
    nullableStringAdapter.toJson(writer, value_.left_icon)
    writer.name("middle_icon")
    nullableStringAdapter.toJson(writer, value_.middle_icon)
    writer.name("right_icon")
    nullableStringAdapter.toJson(writer, value_.right_icon)
    writer.endObject()
  }
}
