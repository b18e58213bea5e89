/*
 * Reads and writes AnimationInfoJson as a JSON object with one nullable Int and four nullable
 * Strings. fromJson matches each name against options and clears one bit of mask per field it
 * reads. If all five fields were read, it calls the plain constructor; otherwise it calls a cached
 * reflective constructor that fills in defaults for the rest. toJson writes all five names in a
 * fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnimationInfoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<AnimationInfoJson>() {
  /**
   * The order fixes the index selectName returns, from kind at 0 to low_dynamic_animation at 4,
   * and this matches the branches and bit positions in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("kind", "dynamic_animation",
      "dynamic_bg", "low_dynamic_bg", "low_dynamic_animation")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "kind")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "dynamic_animation")

  /**
   * Cached on first use; concurrent first calls may each look it up, and the last stored value
   * wins.
   */
  @Volatile
  private var constructorRef: Constructor<AnimationInfoJson>? = null

  /**
   * 39 is the exact length: 21 characters of prefix, 17 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AnimationInfoJson").append(')') }

  override fun fromJson(reader: JsonReader): AnimationInfoJson {
    var kind: Int? = null
    var dynamic_animation: String? = null
    var dynamic_bg: String? = null
    var low_dynamic_bg: String? = null
    var low_dynamic_animation: String? = null
    // Bit i stays set until the field at options index i is read, and an explicit JSON null still
    // clears it.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown names are dropped along with their values, and a repeated known name
          // overwrites the earlier value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          kind = nullableIntAdapter.fromJson(reader)
          mask = mask and (1).inv()
        }
        1 -> {
          dynamic_animation = nullableStringAdapter.fromJson(reader)
          mask = mask and (2).inv()
        }
        2 -> {
          dynamic_bg = nullableStringAdapter.fromJson(reader)
          mask = mask and (4).inv()
        }
        3 -> {
          low_dynamic_bg = nullableStringAdapter.fromJson(reader)
          mask = mask and (8).inv()
        }
        4 -> {
          low_dynamic_animation = nullableStringAdapter.fromJson(reader)
          mask = mask and (16).inv()
        }
      }
    }
    reader.endObject()
    // This is -1 with the low five bits cleared, meaning every field appeared.
    return if (mask == 0xffffffe0.toInt()) {
      AnimationInfoJson(
          kind = kind,
          dynamic_animation = dynamic_animation,
          dynamic_bg = dynamic_bg,
          low_dynamic_bg = low_dynamic_bg,
          low_dynamic_animation = low_dynamic_animation
      )
    } else {
      // Example: if only kind and dynamic_bg were read, mask is 0xfffffffa, so bits 1, 3 and 4
      // tell the default-arguments constructor to use defaults for the other three.
      val localConstructor = this.constructorRef ?:
          AnimationInfoJson::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          kind,
          dynamic_animation,
          dynamic_bg,
          low_dynamic_bg,
          low_dynamic_animation,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AnimationInfoJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("kind")
    nullableIntAdapter.toJson(writer, value_.kind)
    writer.name("dynamic_animation")
    nullableStringAdapter.toJson(writer, value_.dynamic_animation)
    writer.name("dynamic_bg")
    nullableStringAdapter.toJson(writer, value_.dynamic_bg)
    writer.name("low_dynamic_bg")
    nullableStringAdapter.toJson(writer, value_.low_dynamic_bg)
    writer.name("low_dynamic_animation")
    nullableStringAdapter.toJson(writer, value_.low_dynamic_animation)
    writer.endObject()
  }
}
