/*
 * Reads and writes PkFristBloodMesJson objects with Moshi. fromJson matches each name against a
 * fixed options list and hands the value to a per-type nullable adapter. toJson writes the same
 * four names in a fixed order. The adapters are built once from the given Moshi and reused on
 * every call.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [PkFristBloodMesJson].
 */
class PkFristBloodMesJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PkFristBloodMesJson>() {
  /**
   * selectName in fromJson returns a position in this list, so changing the order of these names
   * means changing the when branches to match.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("content", "first_blood", "show_content", "type")

  /**
   * One adapter serves both content and first_blood, since both properties are LanguageJson.
   */
  private val nullableLanguageJsonAdapter: JsonAdapter<LanguageJson?> =
      moshi.adapter(LanguageJson::class.java, emptySet(), "content")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "show_content")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "type")

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "PkFristBloodMesJson" + ")"
  }

  override fun fromJson(reader: JsonReader): PkFristBloodMesJson {
    // Every field defaults to null, so an absent name and an explicit JSON null read the same.
    var content: LanguageJson? = null
    var firstBlood: LanguageJson? = null
    var showContent: Boolean? = null
    var type: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name is read again and overwrites the earlier value, so the last occurrence
      // wins.
      when (reader.selectName(options)) {
        0 -> content = nullableLanguageJsonAdapter.fromJson(reader)
        1 -> firstBlood = nullableLanguageJsonAdapter.fromJson(reader)
        2 -> showContent = nullableBooleanAdapter.fromJson(reader)
        3 -> type = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PkFristBloodMesJson(content, firstBlood, showContent, type)
  }

  /**
   * A null object is rejected outright rather than written as JSON null. Null property values go
   * to their nullable adapters instead.
   */
  override fun toJson(writer: JsonWriter, value_: PkFristBloodMesJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    nullableLanguageJsonAdapter.toJson(writer, value_.content)
    writer.name("first_blood")
    nullableLanguageJsonAdapter.toJson(writer, value_.first_blood)
    writer.name("show_content")
    nullableBooleanAdapter.toJson(writer, value_.show_content)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
