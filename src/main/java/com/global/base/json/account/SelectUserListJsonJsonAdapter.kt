/*
 * Converts between JSON objects and SelectUserListJson values with Moshi. fromJson reads list,
 * offset and more through adapters for the item list, a boxed Long and a boxed Boolean, and clears
 * a mask bit for each key it sees. The list adapter passes each element to the adapter Moshi holds
 * for SelectUserItemJson. The final mask picks the direct constructor or the reflective defaults
 * constructor, which is looked up once and kept in constructorRef. toJson writes the three keys in
 * the same order.
 */
package com.global.base.json.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @see SelectUserListJson
 */
public class SelectUserListJsonJsonAdapter(moshi: Moshi) : JsonAdapter<SelectUserListJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list", "offset", "more")

  private val nullableArrayListOfSelectUserItemJsonAdapter:
      JsonAdapter<ArrayList<SelectUserItemJson>?> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, SelectUserItemJson::class.java),
          emptySet(), "list")

  /**
   * Boxed types are used because offset and more are nullable, so an explicit JSON null is kept as
   * null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "offset")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "more")

  /**
   * Volatile, so a constructor stored by one thread is seen by others; two first calls may both
   * look it up, and either result is kept.
   */
  @Volatile
  private var constructorRef: Constructor<SelectUserListJson>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SelectUserListJson").append(')') }

  override fun fromJson(reader: JsonReader): SelectUserListJson {
    var list: ArrayList<SelectUserItemJson>? = null
    var offset: Long? = null
    var more: Boolean? = null
    // If the input is {"list":[],"more":true}, bits 0 and 2 are cleared and the mask ends as
    // 0xfffffffa; bit 1 stays set, so the defaults constructor supplies offset.
    var `$mask`: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // list
          list = nullableArrayListOfSelectUserItemJsonAdapter.fromJson(reader)
          `$mask` = `$mask` and 0xfffffffe.toInt()
        }
        1 -> {
          // offset
          offset = nullableLongAdapter.fromJson(reader)
          `$mask` = `$mask` and 0xfffffffd.toInt()
        }
        2 -> {
          // more
          more = nullableBooleanAdapter.fromJson(reader)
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
    if (`$mask` == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SelectUserListJson(
          list = list,
          offset = offset,
          more = more
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SelectUserListJson> =
          this.constructorRef ?:
          SelectUserListJson::class.java.getDeclaredConstructor(ArrayList::class.java,
              Long::class.javaObjectType, Boolean::class.javaObjectType,
              kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          list,
          offset,
          more,
          `$mask`,
          null
      )
    }
  }

  /**
   * Throws for a null value instead of writing JSON null; callers that need null output wrap this
   * adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: SelectUserListJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    nullableArrayListOfSelectUserItemJsonAdapter.toJson(writer, value_.list)
    writer.name("offset")
    nullableLongAdapter.toJson(writer, value_.offset)
    writer.name("more")
    nullableBooleanAdapter.toJson(writer, value_.more)
    writer.endObject()
  }
}
