/*
 * Converts FirstReunionRewardJson to and from JSON objects with Moshi. fromJson matches each key
 * against the options table, decodes every value through one shared nullable String adapter, and
 * builds the model once the object ends. toJson writes all three keys in a fixed order, passing
 * null values through the same adapter.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FirstReunionRewardJsonJsonAdapter(moshi: Moshi) : JsonAdapter<FirstReunionRewardJson>() {
  /**
   * Index order here must match the when branches in fromJson: image is 0, tag_icon is 1, tag is
   * 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image", "tag_icon", "tag")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "image")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("FirstReunionRewardJson").append(')') }

  override fun fromJson(reader: JsonReader): FirstReunionRewardJson {
    reader.beginObject()
    var image: String? = null
    var tagIcon: String? = null
    var tag: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> image = this.nullableStringAdapter.fromJson(reader)
        1 -> tagIcon = this.nullableStringAdapter.fromJson(reader)
        2 -> tag = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Keys absent from the input leave their local null, so an empty object yields a model with
    // all three fields null.
    return FirstReunionRewardJson( image,
		  tagIcon,
        tag)
  }

  override fun toJson(writer: JsonWriter, value: FirstReunionRewardJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    this.nullableStringAdapter.toJson(writer, value.image)
    writer.name("tag_icon")
    this.nullableStringAdapter.toJson(writer, value.tag_icon)
    writer.name("tag")
    this.nullableStringAdapter.toJson(writer, value.tag)
    writer.endObject()
  }
}
