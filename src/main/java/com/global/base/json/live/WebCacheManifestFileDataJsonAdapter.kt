/*
 * Maps the JSON keys requestPath and localPath onto WebCacheManifestFileData, and both fields
 * share one nullable String adapter. fromJson records the keys it sees in a bit mask and, unless
 * both appeared, builds the object through a reflective defaults constructor cached after first
 * use. toJson writes both keys back in order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WebCacheManifestFileDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebCacheManifestFileData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("requestPath", "localPath")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "requestPath")

  @Volatile
  private var constructorRef: Constructor<WebCacheManifestFileData>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("WebCacheManifestFileData").append(')') }

  override fun fromJson(reader: JsonReader): WebCacheManifestFileData {
    var mask = -1
    reader.beginObject()

    var requestPath: String? = null
    var localPath: String? = null
    // Keys not listed in options select -1 and are skipped, name and value together, so extra JSON
    // fields are ignored rather than causing a failure.
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          requestPath = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          localPath = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask == 0xfffffffc.toInt()) {
      return WebCacheManifestFileData(
          requestPath = requestPath, localPath = localPath)
    }
    // Reached when a key was missing: an object with only requestPath gives mask 0xfffffffe, which
    // leaves bit 1 set so localPath takes its default, and the trailing null fills the marker
    // slot.
    val constructorRef = this.constructorRef ?: WebCacheManifestFileData::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return constructorRef.newInstance(requestPath, localPath, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: WebCacheManifestFileData?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestPath")
    nullableStringAdapter.toJson(writer, value_.requestPath)
    writer.name("localPath")
    nullableStringAdapter.toJson(writer, value_.localPath)
    writer.endObject()
  }
}
