/*
 * Reads and writes OldUserWidgetJson as a JSON object with the keys sunlight_icon and lk_icon,
 * both handled by one nullable String adapter. fromJson records which keys appeared in a bit mask
 * and picks the primary constructor when both did, otherwise a cached defaults constructor; toJson
 * writes both keys back.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OldUserWidgetJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OldUserWidgetJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sunlight_icon", "lk_icon")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sunlight_icon")

  /**
   * Looked up by reflection on first need and reused across later calls.
   */
  @Volatile
  private var constructorRef: Constructor<OldUserWidgetJson>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("OldUserWidgetJson").append(')') }

  override fun fromJson(reader: JsonReader): OldUserWidgetJson {
    var sunlightIcon: String? = null
    var lkIcon: String? = null
    // Bit 0 tracks sunlight_icon and bit 1 tracks lk_icon; a read clears the bit even when the
    // JSON value is null, and a repeated key just overwrites the variable.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sunlightIcon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          lkIcon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits are cleared here; with only lk_icon present the mask is 0xfffffffd, so bit 0 stays
    // set and sunlight_icon takes its default on the reflective path.
    if (mask0 == 0xfffffffc.toInt()) {
      return OldUserWidgetJson(
        sunlight_icon = sunlightIcon,
        lk_icon = lkIcon,
      )
    } else {
      val localConstructor = this.constructorRef ?:
          OldUserWidgetJson::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(
        sunlightIcon,
        lkIcon,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: OldUserWidgetJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sunlight_icon")
    nullableStringAdapter.toJson(writer, value.sunlight_icon)
    writer.name("lk_icon")
    nullableStringAdapter.toJson(writer, value.lk_icon)
    writer.endObject()
  }
}
