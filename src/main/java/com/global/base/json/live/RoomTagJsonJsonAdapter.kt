/*
 * Reads and writes RoomTagJson as a JSON object with the keys tag_name, tag_url and hw_ratio. Both
 * string keys share one nullable string adapter, and hw_ratio uses a boxed Float adapter. fromJson
 * tracks the keys it has seen in a bit mask to choose between the direct constructor and a cached
 * default-argument constructor. toJson emits all three keys in order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomTagJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomTagJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tag_name", "tag_url", "hw_ratio")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "tag_name")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "hw_ratio")

  @Volatile
  private var constructorRef: Constructor<RoomTagJson>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RoomTagJson)"

  override fun fromJson(reader: JsonReader): RoomTagJson? {
    // Bits 0, 1 and 2 stand for tag_name, tag_url and hw_ratio and are cleared as each is read;
    // unknown keys leave the mask unchanged.
    var mask0 = -1
    reader.beginObject()
    var tag_name: String? = null
    var tag_url: String? = null
    var hw_ratio: Float? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          tag_name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          tag_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        2 -> {
          hw_ratio = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffb).toInt()
        }
      }
    }
    reader.endObject()
    // For {"tag_name":"a"} the mask ends at 0xfffffffe, not 0xfffffff8, so the reflective path
    // runs with bits 1 and 2 set and tag_url and hw_ratio take their null defaults.
    if (mask0 == (0xfffffff8).toInt()) {
      // All parameters with default values are present, constructor invocation is not necessary
      return RoomTagJson(
        tag_name = tag_name,
        tag_url = tag_url,
        hw_ratio = hw_ratio
      )
    }
    // The parameter types must match the synthetic constructor: the three property types, then the
    // int mask, then the marker, which is passed as null below.
    val localConstructor = this.constructorRef ?:
        RoomTagJson::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Float::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Call the synthetic constructor with default arguments
    return localConstructor.newInstance(tag_name, tag_url, hw_ratio, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: RoomTagJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tag_name")
    nullableStringAdapter.toJson(writer, value_.tag_name)
    writer.name("tag_url")
    nullableStringAdapter.toJson(writer, value_.tag_url)
    writer.name("hw_ratio")
    nullableFloatAdapter.toJson(writer, value_.hw_ratio)
    writer.endObject()
  }
}
