/*
 * Reads and writes MicChainJson with Moshi: type goes through a primitive int adapter, and the
 * three URL strings share one nullable String adapter. fromJson uses mask0 to track which URL keys
 * appeared. It builds the object directly when all three did, and otherwise uses the synthetic
 * defaults constructor, which is cached in constructorRef after the first reflective lookup.
 * toJson writes all four keys in order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MicChainJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MicChainJson>() {
  /**
   * selectName returns a position in this list, so 0 is type and 3 is lighting_url; the when
   * branches in fromJson rely on this.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "line_url", "icon_url",
      "lighting_url")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "line_url")

  /**
   * 34 is 21 prefix characters plus 12 for MicChainJson plus 1 parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MicChainJson").append(')') }

  @Volatile
  private var constructorRef: Constructor<MicChainJson>? = null

  override fun fromJson(reader: JsonReader): MicChainJson {
    // type stays nullable so that a missing key can be detected and reported through
    // missingProperty.
    var type: Int? = null
    var line_url: String? = null
    var icon_url: String? = null
    var lighting_url: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for type throws unexpectedNull; type clears no mask bit because it has no
        // default.
        0 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> {
          line_url = nullableStringAdapter.fromJson(reader)
          // Bits 1, 2 and 3 stand for line_url, icon_url and lighting_url; each clears even when
          // the value read is null.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          icon_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          lighting_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 means all three URL keys appeared. Example: {"type":2,"icon_url":"a"} leaves
    // mask0 at 0xfffffffb, so the defaults constructor fills line_url and lighting_url.
    if (mask0 == 0xfffffff1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MicChainJson(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        line_url = line_url,
        icon_url = icon_url,
        lighting_url = lighting_url
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<MicChainJson> =
        this.constructorRef ?:
            MicChainJson::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
    }
    // On this path too, missingProperty is thrown if no type key was read.
    return localConstructor.newInstance(
        type ?: throw Util.missingProperty("type", "type", reader),
        line_url,
        icon_url,
        lighting_url,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value_: MicChainJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("line_url")
    nullableStringAdapter.toJson(writer, value_.line_url)
    writer.name("icon_url")
    nullableStringAdapter.toJson(writer, value_.icon_url)
    writer.name("lighting_url")
    nullableStringAdapter.toJson(writer, value_.lighting_url)
    writer.endObject()
  }
}
