/*
 * Reads and writes URLStruct as a JSON object with the keys origin, aspect_low, id and is_default,
 * and hands the nested values to the URLArray adapter obtained from Moshi. fromJson records each
 * key it reads as a cleared bit of mask0. When any key is missing, it builds the object through
 * the cached default-arguments constructor, so missing fields keep their declared defaults. toJson
 * emits every key in a fixed order.
 */
package com.global.live.api.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class URLStructJsonAdapter(moshi: Moshi) : JsonAdapter<URLStruct>() {

  private val options: JsonReader.Options = JsonReader.Options.of("origin", "aspect_low", "id",
      "is_default")

  /**
   * One adapter serves both origin and aspect_low because they share the URLArray type.
   */
  private val nullableURLArrayAdapter: JsonAdapter<URLArray?> =
      moshi.adapter(URLArray::class.java, emptySet(), "origin")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "is_default")

  @Volatile
  private var constructorRef: Constructor<URLStruct>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("URLStruct").append(')')
  }

  override fun fromJson(reader: JsonReader): URLStruct {
    var origin: URLArray? = null
    var aspectLow: URLArray? = null
    var id: Long = 0L
    var isDefault: Boolean = false
    // The four low bits map to the keys in options order, and a cleared bit means that key was
    // read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          origin = nullableURLArrayAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          aspectLow = nullableURLArrayAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null for id or is_default throws; only the two arrays accept null.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_default",
              "is_default", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four keys were read; a body without is_default leaves bit 3 set (mask
    // 0xfffffff8) and takes the reflective branch.
    return if (mask0 == 0xfffffff0.toInt()) {
      URLStruct(
          origin = origin,
          aspect_low = aspectLow,
          id = id,
          is_default = isDefault
      )
    } else {
      // The lookup matches the synthetic constructor: the four fields, then an Int mask, then the
      // marker type. It is cached in constructorRef for later calls.
      val localConstructor = this.constructorRef ?:
          URLStruct::class.java.getDeclaredConstructor(URLArray::class.java, URLArray::class.java,
          Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in mask0 make the constructor apply the default for those parameters, and the
      // marker argument is passed as null.
      localConstructor.newInstance(
          origin,
          aspectLow,
          id,
          isDefault,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: URLStruct?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("origin")
    nullableURLArrayAdapter.toJson(writer, value_.origin)
    writer.name("aspect_low")
    nullableURLArrayAdapter.toJson(writer, value_.aspect_low)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("is_default")
    booleanAdapter.toJson(writer, value_.is_default)
    writer.endObject()
  }
}
