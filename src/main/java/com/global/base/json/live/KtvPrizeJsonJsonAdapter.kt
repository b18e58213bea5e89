/*
 * Moshi adapter that reads and writes KtvPrizeJson by field name. fromJson matches each name
 * against options and decodes both values with one shared nullable String adapter. It records in a
 * bitmask which fields arrived, and the mask picks either the plain constructor or a defaults
 * constructor that is looked up by reflection and cached in constructorRef. toJson writes both
 * fields in a fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KtvPrizeJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KtvPrizeJson>() {
  /**
   * selectName returns a position in this list, so the order must match the when branches below: 0
   * is img_url and 1 is reward_cnt.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("img_url", "reward_cnt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "img_url")

  @Volatile
  private var constructorRef: Constructor<KtvPrizeJson>? = null

  /**
   * The capacity of 34 is the exact length: 21 for the prefix, 12 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("KtvPrizeJson").append(')') }

  override fun fromJson(reader: JsonReader): KtvPrizeJson {
    var img_url: String? = null
    var reward_cnt: String? = null
    // All bits start set, and each field read clears its own bit, so any bit still set marks a
    // field absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          img_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          reward_cnt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
      }
    }
    reader.endObject()
    // A value of -4 means bits 0 and 1 were both cleared, so every field was present. If only
    // img_url arrived, mask0 is -2, bit 1 stays set and the constructor gives reward_cnt its
    // default.
    return if (mask0 == -4) {
      KtvPrizeJson(
        img_url = img_url,
        reward_cnt = reward_cnt
      )
    } else {
      // The reflective lookup runs only while constructorRef is null. Its trailing Int and marker
      // parameters receive the mask and null.
      val localConstructor: Constructor<KtvPrizeJson> = this.constructorRef ?:
          KtvPrizeJson::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          img_url,
          reward_cnt,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: KtvPrizeJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("img_url")
    nullableStringAdapter.toJson(writer, value_.img_url)
    writer.name("reward_cnt")
    nullableStringAdapter.toJson(writer, value_.reward_cnt)
    writer.endObject()
  }
}
