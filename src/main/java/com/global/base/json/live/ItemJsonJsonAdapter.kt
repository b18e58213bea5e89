/*
 * Converts ItemJson to and from a JSON object with Moshi. fromJson reads the three known keys in
 * any order, records each one it sees in mask0 and skips all other names. It then builds the
 * result either directly or through the cached reflective defaults constructor. toJson writes the
 * three fields back in a fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ItemJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ItemJson>() {
  /**
   * selectName returns 0, 1 or 2 for these keys in this order, and -1 otherwise.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image", "name", "is_ginger")

  /**
   * Used for both image and name.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "image")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_ginger")

  @Volatile
  private var constructorRef: Constructor<ItemJson>? = null

  /**
   * 30 = 21-character prefix + 8 for ItemJson + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("ItemJson").append(')') }

  override fun fromJson(reader: JsonReader): ItemJson {
    var image: String? = null
    var name: String? = null
    var is_ginger: Boolean? = null
    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // image
          image = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          // name
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          // is_ginger
          is_ginger = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with bits 0 to 2 cleared. With only name present, mask0 is 0xfffffffd, and
    // image and is_ginger get their null defaults through the reflective constructor.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ItemJson(
          image = image,
          name = name,
          is_ginger = is_ginger
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      val localConstructor = this.constructorRef ?:
          ItemJson::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 selects which parameters take defaults, and null fills the marker parameter.
      localConstructor.newInstance(
          image,
          name,
          is_ginger,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ItemJson?) {
    // Null input throws here; nullSafe() must wrap this adapter to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("is_ginger")
    nullableBooleanAdapter.toJson(writer, value_.is_ginger)
    writer.endObject()
  }
}
