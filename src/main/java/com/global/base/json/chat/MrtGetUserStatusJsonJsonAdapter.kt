/*
 * Converts MrtGetUserStatusJson to and from a JSON object whose only key is "list". The list is
 * handed to an adapter Moshi builds for ArrayList of MrtGetUserJson, so each element goes through
 * that element type's adapter. The read path tracks with a mask whether "list" appeared, and
 * chooses between the plain constructor and a cached defaults constructor.
 */
package com.global.base.json.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MrtGetUserStatusJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MrtGetUserStatusJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list")

  /**
   * The parameterized type lets Moshi resolve the element adapter for MrtGetUserJson.
   */
  private val nullableArrayListOfMrtGetUserJsonAdapter:
      JsonAdapter<ArrayList<MrtGetUserJson>?> = moshi.adapter(Types.newParameterizedType(
      ArrayList::class.java, MrtGetUserJson::class.java), emptySet(), "list")

  @Volatile
  private var constructorRef: Constructor<MrtGetUserStatusJson>? = null

  override fun fromJson(reader: JsonReader): MrtGetUserStatusJson {
    var list: ArrayList<MrtGetUserJson>? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          list = nullableArrayListOfMrtGetUserJsonAdapter.fromJson(reader)
          // Plain assignment clears bit 0 just as an and would, because this class has only one
          // parameter.
          mask = 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // If "list" appeared, even as null, the value is used directly. Otherwise the mask is -1 and
    // the defaults constructor supplies the default null.
    return if (mask == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      MrtGetUserStatusJson(
          list = list
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = constructorRef ?:
          MrtGetUserStatusJson::class.java.getDeclaredConstructor(ArrayList::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it }
      localConstructor.newInstance(
          list,
          mask,
          null
      )
    }
      }

  override fun toJson(writer: JsonWriter, value_: MrtGetUserStatusJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    // A null list is written as JSON null only if the writer serializes nulls.
    nullableArrayListOfMrtGetUserJsonAdapter.toJson(writer, value_.list)
    writer.endObject()
  }

  /**
   * Capacity 42 is the result's length: 21 + 20 + 1.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MrtGetUserStatusJson").append(')') }
}
