/*
 * Reads and writes CommonPendantJson with its single pendant_web_url key. fromJson records in
 * mask0 whether the key was seen and then picks one of two constructors.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommonPendantJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CommonPendantJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pendant_web_url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pendant_web_url")

  /**
   * Caches the default-argument constructor, which is looked up on first use; two threads may both
   * look it up, and each stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<CommonPendantJson>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CommonPendantJson").append(')') }

  override fun fromJson(reader: JsonReader): CommonPendantJson {
    var pendant_web_url: String? = null
    // All bits set means every defaulted parameter is still missing; bit 0 stands for
    // pendant_web_url.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pendant_web_url = nullableStringAdapter.fromJson(reader)
          // Clearing bit 0 turns -1 into -2, even when the value read is JSON null.
          mask0 = mask0 and -2
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With -2 the key was present, so the plain constructor takes the value that was read. With {}
    // mask0 stays -1, and the branch below lets the Kotlin default apply.
    return if (mask0 == -2) {
      CommonPendantJson(
          pendant_web_url = pendant_web_url
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CommonPendantJson> = this.constructorRef ?:
          CommonPendantJson::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          pendant_web_url,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CommonPendantJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pendant_web_url")
    nullableStringAdapter.toJson(writer, value_.pendant_web_url)
    writer.endObject()
  }
}
