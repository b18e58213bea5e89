/*
 * Converts URLArray to and from a JSON object with the keys urls, w and h. fromJson accepts the
 * keys in any order and records which ones it saw in a bit mask. When all keys are present it
 * calls the plain constructor; otherwise it uses the Kotlin default-arguments constructor, found
 * by reflection and cached, so absent fields keep their declared defaults. toJson writes all three
 * keys on every call.
 */
package com.global.live.api.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class URLArrayJsonAdapter(moshi: Moshi) : JsonAdapter<URLArray>() {

  private val options: JsonReader.Options = JsonReader.Options.of("urls", "w", "h")

  private val nullableArrayListOfStringAdapter: JsonAdapter<ArrayList<String>?> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, String::class.java), emptySet(),
      "urls")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "w")

  @Volatile
  private var constructorRef: Constructor<URLArray>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("URLArray").append(')')
  }

  override fun fromJson(reader: JsonReader): URLArray {
    var urls: ArrayList<String>? = null
    var w: Int = 0
    var h: Int = 0
    // Bit i stands for the option at index i and is cleared once that key is read; -1 starts with
    // every field marked missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          urls = nullableArrayListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null for w throws rather than becoming 0; only a missing key falls back to the
          // default.
          w = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("w", "w", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          h = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("h", "h", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown keys are dropped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has the low three bits cleared, so every key was read; JSON holding only urls
    // leaves 0xfffffffe and takes the reflective branch.
    return if (mask0 == 0xfffffff8.toInt()) {
      URLArray(
          urls = urls,
          w = w,
          h = h
      )
    } else {
      // The synthetic constructor takes the three fields, an Int mask and a marker; constructorRef
      // caches it, and two threads racing here only repeat the lookup.
      val localConstructor = this.constructorRef ?:
          URLArray::class.java.getDeclaredConstructor(
          ArrayList::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
              ).also { this.constructorRef = it }
      // Bits still set in mask0 tell the constructor which parameters to replace with their
      // defaults; the marker argument is passed as null.
      localConstructor.newInstance(
          urls,
          w,
          h,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: URLArray?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("urls")
    nullableArrayListOfStringAdapter.toJson(writer, value_.urls)
    writer.name("w")
    intAdapter.toJson(writer, value_.w)
    writer.name("h")
    intAdapter.toJson(writer, value_.h)
    writer.endObject()
  }
}
