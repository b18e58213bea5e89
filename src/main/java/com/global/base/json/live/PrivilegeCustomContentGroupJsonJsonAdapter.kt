/*
 * Converts PrivilegeCustomContentGroupJson to and from a JSON object with the keys "type",
 * "text_title" and "list". fromJson reads the keys in any order through the options table and
 * records in a bit mask which keys appeared. If every key appeared, it calls the plain
 * constructor; if any key was absent, it calls the default-argument constructor, which it finds by
 * reflection and caches in constructorRef. Elements of "list" go to the adapter Moshi supplies for
 * PrivilegeCustomContentItemJson.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrivilegeCustomContentGroupJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrivilegeCustomContentGroupJson>() {
  /**
   * The positions here are the indices that selectName returns, so branches 0, 1 and 2 in fromJson
   * must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "text_title", "list")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text_title")

  private val nullableArrayListOfPrivilegeCustomContentItemJsonAdapter:
      JsonAdapter<ArrayList<PrivilegeCustomContentItemJson>?> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
      PrivilegeCustomContentItemJson::class.java), emptySet(), "list")

  @Volatile
  private var constructorRef: Constructor<PrivilegeCustomContentGroupJson>? = null


  /**
   * A capacity of 53 is the exact length: 21 characters for the prefix, 31 for the class name and
   * 1 for the parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("PrivilegeCustomContentGroupJson").append(')') }

  override fun fromJson(reader: JsonReader): PrivilegeCustomContentGroupJson {
      var type: Long? = null
      var text_title: String? = null
      var list: ArrayList<PrivilegeCustomContentItemJson>? = null
      // Each cleared bit marks a property that was present in the JSON
      var mask = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  type = nullableLongAdapter.fromJson(reader)
                  mask = mask and 1.inv()
              }
              1 -> {
                  text_title = nullableStringAdapter.fromJson(reader)
                  mask = mask and 2.inv()
              }
              2 -> {
                  list = nullableArrayListOfPrivilegeCustomContentItemJsonAdapter.fromJson(reader)
                  mask = mask and 4.inv()
              }
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // -8 is ...11111000, with all three low bits cleared, so every key appeared; a key whose
      // value is JSON null still counts as present.
      if (mask == -8) {
          return PrivilegeCustomContentGroupJson(type, text_title, list)
      }
      // Missing properties fall back to their defaults through the synthetic constructor
      val localConstructor: Constructor<PrivilegeCustomContentGroupJson> = this.constructorRef
          ?: PrivilegeCustomContentGroupJson::class.java.getDeclaredConstructor(
              Long::class.javaObjectType, String::class.java, ArrayList::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Example: if only "type" and "list" are present, bit 1 stays set and the mask is -6, which
      // tells the constructor to use the default for text_title; the trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(type, text_title, list, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: PrivilegeCustomContentGroupJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableLongAdapter.toJson(writer, value_.type)
    writer.name("text_title")
    nullableStringAdapter.toJson(writer, value_.text_title)
    writer.name("list")
    nullableArrayListOfPrivilegeCustomContentItemJsonAdapter.toJson(writer, value_.list)
    writer.endObject()
  }
}
