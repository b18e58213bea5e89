/*
 * Converts SuperRedPacketAnimJson to and from a JSON object with Moshi. fromJson matches each key
 * against a fixed options table and records which of the six keys appeared in a bit mask. It then
 * uses the plain constructor when all six appeared, and a reflected defaults constructor
 * otherwise. toJson writes all six keys back in table order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SuperRedPacketAnimJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SuperRedPacketAnimJson>() {
  /**
   * The position of each name here is the index selectName returns, so this order must match the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("light_url", "coin_url",
      "anim_url", "bag_url", "banner_url", "text")

  /**
   * One adapter serves all six String fields; the name passed is the field name Moshi uses in its
   * error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "light_url")

  /**
   * Caches the defaults constructor after the first lookup; concurrent first calls may each look
   * it up, and whichever result is written is kept.
   */
  @Volatile
  private var constructorRef: Constructor<SuperRedPacketAnimJson>? = null

  /**
   * A capacity of 44 is the exact length of the resulting text.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SuperRedPacketAnimJson").append(')') }

  override fun fromJson(reader: JsonReader): SuperRedPacketAnimJson {
    var light_url: String? = null
    var coin_url: String? = null
    var anim_url: String? = null
    var bag_url: String? = null
    var banner_url: String? = null
    var text: String? = null
    // Starts with every bit set; each key found clears its own bit (light_url 1, coin_url 2,
    // anim_url 4, bag_url 8, banner_url 16, text 32), even when its value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          light_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          coin_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          anim_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          bag_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          banner_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        -1 -> {
          // Keys missing from the options table are dropped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all six bits are cleared the mask is 0xffffffc0, so every property came from the JSON
    // and the ordinary constructor is enough.
    if (mask0 == 0xffffffc0.toInt()) {
      return SuperRedPacketAnimJson(
        light_url = light_url,
        coin_url = coin_url,
        anim_url = anim_url,
        bag_url = bag_url,
        banner_url = banner_url,
        text = text
      )
    } else {
      // In the defaults constructor a bit that is still set means the declared default is used.
      // Example: an object with only light_url and text clears bits 1 and 32, giving 0xffffffde,
      // so the other four properties fall back to null.
      @Suppress("UNCHECKED_CAST") val localConstructor = this.constructorRef ?:
          SuperRedPacketAnimJson::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The trailing null fills the marker parameter that separates this constructor from the
      // primary one.
      return localConstructor.newInstance(
          /* light_url = */ light_url,
      /* coin_url = */ coin_url,
      /* anim_url = */ anim_url,
      /* bag_url = */ bag_url,
      /* banner_url = */ banner_url,
      /* text = */ text,
      /* mask0 = */ mask0,
      /* constructorMarker = */ null,
      )
    }
  }

  /**
   * A null input throws instead of writing JSON null; callers who need JSON null wrap the adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: SuperRedPacketAnimJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six keys are written in options order, and null properties are handed to the nullable
    // adapter.
    writer.beginObject()
    writer.name("light_url")
    nullableStringAdapter.toJson(writer, value_.light_url)
    writer.name("coin_url")
    nullableStringAdapter.toJson(writer, value_.coin_url)
    writer.name("anim_url")
    nullableStringAdapter.toJson(writer, value_.anim_url)
    writer.name("bag_url")
    nullableStringAdapter.toJson(writer, value_.bag_url)
    writer.name("banner_url")
    nullableStringAdapter.toJson(writer, value_.banner_url)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
