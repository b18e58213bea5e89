/*
 * Converts LanguageJson to and from a JSON object with Moshi, keyed by the nine language codes.
 * Reading matches each name against a prebuilt options table and decodes values with one shared
 * nullable-string adapter. Writing emits the nine names in a fixed order.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LanguageJsonJsonAdapter(moshi: Moshi) : JsonAdapter<LanguageJson>() {
  /**
   * selectName returns a name's position in this list, so this order must match the indexes 0 to 8
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("en", "id", "ar", "tr", "vi",
      "ms", "hk", "th", "hi")

  /**
   * One adapter serves all nine fields; the "en" argument only labels Moshi's error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "en")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LanguageJson").append(')')
  }

  /**
   * A key missing from the object leaves its field null, and a JSON null also gives null. A
   * repeated key keeps its last value, since each read overwrites the local.
   */
  override fun fromJson(reader: JsonReader): LanguageJson? {
    var en: String? = null
    var id: String? = null
    var ar: String? = null
    var tr: String? = null
    var vi: String? = null
    var ms: String? = null
    var hk: String? = null
    var th: String? = null
    var hi: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> en = nullableStringAdapter.fromJson(reader)
        1 -> id = nullableStringAdapter.fromJson(reader)
        2 -> ar = nullableStringAdapter.fromJson(reader)
        3 -> tr = nullableStringAdapter.fromJson(reader)
        4 -> vi = nullableStringAdapter.fromJson(reader)
        5 -> ms = nullableStringAdapter.fromJson(reader)
        6 -> hk = nullableStringAdapter.fromJson(reader)
        7 -> th = nullableStringAdapter.fromJson(reader)
        8 -> hi = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys are consumed name and value together, so extra keys in the input do
          // not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LanguageJson(
        en = en,
        id = id,
        ar = ar,
        tr = tr,
        vi = vi,
        ms = ms,
        hk = hk,
        th = th,
        hi = hi
    )
  }

  override fun toJson(writer: JsonWriter, value_: LanguageJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as the options table, and each value goes through the
    // shared nullable adapter.
    writer.beginObject()
    writer.name("en")
    nullableStringAdapter.toJson(writer, value_.en)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("ar")
    nullableStringAdapter.toJson(writer, value_.ar)
    writer.name("tr")
    nullableStringAdapter.toJson(writer, value_.tr)
    writer.name("vi")
    nullableStringAdapter.toJson(writer, value_.vi)
    writer.name("ms")
    nullableStringAdapter.toJson(writer, value_.ms)
    writer.name("hk")
    nullableStringAdapter.toJson(writer, value_.hk)
    writer.name("th")
    nullableStringAdapter.toJson(writer, value_.th)
    writer.name("hi")
    nullableStringAdapter.toJson(writer, value_.hi)
    writer.endObject()
  }
}
