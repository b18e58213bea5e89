/*
 * Reads and writes VideoLiveTagJson as a JSON object through Moshi. fromJson decodes id and name
 * with nullable adapters, so a JSON null is kept as null, and it records which keys it saw in
 * mask0. The mask then picks either the primary constructor or the cached defaults constructor.
 * toJson always writes both keys.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoLiveTagJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoLiveTagJson>() {
  @Volatile
  private var constructorRef: Constructor<VideoLiveTagJson>? = null

  /**
   * Each position in this list is the branch number that selectName returns.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun toString(): String = "GeneratedJsonAdapter(VideoLiveTagJson)"

  override fun fromJson(reader: JsonReader): VideoLiveTagJson {
    var id: Int? = null
    var name: String? = null
    // Each bit still set marks a property absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Unlike a required property, a JSON null here is accepted and only clears the bit.
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All properties were present, so the primary constructor can be called directly.
    if (mask0 == -4) {
      return VideoLiveTagJson(
          id = id,
          name = name
      )
    }
    // Missing properties take their defaults through the synthetic defaults constructor.
    val localConstructor: Constructor<VideoLiveTagJson> = this.constructorRef
        ?: VideoLiveTagJson::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // With name absent, mask0 is -3 and the defaults constructor substitutes name's default of
    // null. An id read as JSON null still counts as present.
    return localConstructor.newInstance(id, name, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: VideoLiveTagJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
