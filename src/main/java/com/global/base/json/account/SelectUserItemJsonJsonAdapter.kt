/*
 * Converts between JSON objects and SelectUserItemJson values with Moshi. fromJson reads the keys
 * mid, name and avatar_url through the long and nullable-string adapters, and records in a bit
 * mask which keys appeared. It then builds the object with either the plain constructor or the
 * Kotlin defaults constructor, which it finds by reflection once and caches. toJson writes the
 * same three keys back in a fixed order.
 */
package com.global.base.json.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @see SelectUserItemJson
 */
public class SelectUserItemJsonJsonAdapter(moshi: Moshi) : JsonAdapter<SelectUserItemJson>() {
  /**
   * selectName returns the position of a key in this list, so the when branches 0, 1 and 2 depend
   * on this order; it returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mid", "name",
      "avatar_url")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "mid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<SelectUserItemJson>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SelectUserItemJson").append(')') }

  override fun fromJson(reader: JsonReader): SelectUserItemJson {
    var mid: Long? = 0L
    var name: String? = null
    var avatar_url: String? = null
    // Each of the low three bits stands for one constructor parameter and starts set, meaning use
    // the default; reading a key clears its bit. If only name arrives, the mask ends as
    // 0xfffffffd, so bits 0 and 2 stay set and mid and avatar_url take their defaults.
    var `$mask`: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // mid
          mid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mid", "mid", reader)
          `$mask` = `$mask` and 0xfffffffe.toInt()
        }
        1 -> {
          // name
          name = nullableStringAdapter.fromJson(reader)
          `$mask` = `$mask` and 0xfffffffd.toInt()
        }
        2 -> {
          // avatar_url
          avatar_url = nullableStringAdapter.fromJson(reader)
          `$mask` = `$mask` and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three keys were seen, so no parameter needs a default.
    if (`$mask` == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SelectUserItemJson(
          mid = mid!!,
          name = name,
          avatar_url = avatar_url
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SelectUserItemJson> =
          this.constructorRef ?:
          SelectUserItemJson::class.java.getDeclaredConstructor(
              kotlin.Long::class.javaPrimitiveType,
              kotlin.String::class.java,
              kotlin.String::class.java,
              kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      return localConstructor.newInstance(
          mid,
          name,
          avatar_url,
          `$mask`,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SelectUserItemJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mid")
    longAdapter.toJson(writer, value_.mid)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("avatar_url")
    nullableStringAdapter.toJson(writer, value_.avatar_url)
    writer.endObject()
  }
}
