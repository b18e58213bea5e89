/*
 * Converts SurpriseAnimationInfoJson to and from JSON with Moshi, sharing one String adapter for
 * video and sound. fromJson marks each key it finds in a bit mask. When either key is missing it
 * falls back to the reflected defaults constructor, and toJson writes both keys.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SurpriseAnimationInfoJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SurpriseAnimationInfoJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("video", "sound")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "video")

  @Volatile
  private var constructorRef: Constructor<SurpriseAnimationInfoJson>? = null

  /**
   * 47 is the length of the text this produces.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("SurpriseAnimationInfoJson").append(')') }

  override fun fromJson(reader: JsonReader): SurpriseAnimationInfoJson {
    var video: String? = null
    var sound: String? = null
    // video clears bit 1 and sound clears bit 2; a JSON null value still counts as present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          video = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          sound = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        -1 -> {
          // Unknown keys and their values are skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object holding only video leaves the mask at 0xfffffffd, so this check fails and
    // sound gets its default through the constructor below.
    if (mask0 == 0xfffffffc.toInt()) {
      return SurpriseAnimationInfoJson(
        video = video,
        sound = sound
      )
    } else {
      // Once cached, the constructor is reused, so later partial objects skip the reflection
      // lookup.
      @Suppress("UNCHECKED_CAST") val localConstructor = this.constructorRef ?:
          SurpriseAnimationInfoJson::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          /* video = */ video,
      /* sound = */ sound,
      /* mask0 = */ mask0,
      /* constructorMarker = */ null,
      )
    }
  }

  /**
   * Throws on null input rather than writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: SurpriseAnimationInfoJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("video")
    nullableStringAdapter.toJson(writer, value_.video)
    writer.name("sound")
    nullableStringAdapter.toJson(writer, value_.sound)
    writer.endObject()
  }
}
