/*
 * Reads and writes WebCacheManifestData through Moshi, turning the JSON keys match_rules and files
 * into lists with parameterized ArrayList adapters. The files adapter hands each element to
 * whatever adapter Moshi resolves for WebCacheManifestFileData. fromJson tracks in a bit mask
 * which keys appeared and uses the plain constructor when both did, otherwise the cached
 * reflective defaults constructor. toJson writes both keys in a fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WebCacheManifestDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebCacheManifestData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("match_rules", "files")

  private val nullableArrayListOfStringAdapter: JsonAdapter<ArrayList<String>?> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, String::class.java), emptySet(),
      "match_rules")

  private val nullableArrayListOfWebCacheManifestFileDataAdapter:
      JsonAdapter<ArrayList<WebCacheManifestFileData>?> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
      WebCacheManifestFileData::class.java), emptySet(), "files")

  @Volatile
  private var constructorRef: Constructor<WebCacheManifestData>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("WebCacheManifestData").append(')') }

  override fun fromJson(reader: JsonReader): WebCacheManifestData {
    // Bit 0 marks match_rules and bit 1 marks files; each bit clears when its key is read, even as
    // null, and a repeated key simply overwrites the earlier value.
    var mask = -1
    reader.beginObject()

    var match_rules: ArrayList<String>? = null
    var files: ArrayList<WebCacheManifestFileData>? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          match_rules = nullableArrayListOfStringAdapter.fromJson(reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          files = nullableArrayListOfWebCacheManifestFileDataAdapter.fromJson(reader)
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
    // 0xfffffffc means both bits were cleared; if either key is missing, the mask reaches the
    // defaults constructor with that bit still set, so that parameter takes its declared default.
    if (mask == 0xfffffffc.toInt()) {
      return WebCacheManifestData(
          match_rules = match_rules, files = files)
    }
    val constructorRef = this.constructorRef ?: WebCacheManifestData::class.java.getDeclaredConstructor(ArrayList::class.java, ArrayList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return constructorRef.newInstance(match_rules, files, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: WebCacheManifestData?): Unit {
    // A null object is rejected rather than written, so callers must wrap the adapter with
    // nullSafe() to serialize a null manifest.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("match_rules")
    nullableArrayListOfStringAdapter.toJson(writer, value_.match_rules)
    writer.name("files")
    nullableArrayListOfWebCacheManifestFileDataAdapter.toJson(writer, value_.files)
    writer.endObject()
  }
}
