/*
 * Reads and writes PrivilegeCustomContentItemJson as a JSON object with five keys, three of which
 * are strings that share one adapter. fromJson clears one mask bit for each key it sees, keeps the
 * last value if a key repeats, and skips unknown keys. A complete object goes to the public
 * constructor; an incomplete one goes to the default-argument constructor, which is looked up once
 * and kept in constructorRef. toJson writes all five names in a fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrivilegeCustomContentItemJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrivilegeCustomContentItemJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "icon", "text",
      "idx")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * One instance serves name, icon and text.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "idx")

  @Volatile
  private var constructorRef: Constructor<PrivilegeCustomContentItemJson>? = null


  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("PrivilegeCustomContentItemJson").append(')') }

  override fun fromJson(reader: JsonReader): PrivilegeCustomContentItemJson {
      var id: Long? = null
      var name: String? = null
      var icon: String? = null
      var text: String? = null
      var idx: Int? = null
      // Each cleared bit marks a property that was present in the JSON
      var mask = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  id = nullableLongAdapter.fromJson(reader)
                  mask = mask and 1.inv()
              }
              1 -> {
                  name = nullableStringAdapter.fromJson(reader)
                  mask = mask and 2.inv()
              }
              2 -> {
                  icon = nullableStringAdapter.fromJson(reader)
                  mask = mask and 4.inv()
              }
              3 -> {
                  text = nullableStringAdapter.fromJson(reader)
                  mask = mask and 8.inv()
              }
              4 -> {
                  idx = nullableIntAdapter.fromJson(reader)
                  mask = mask and 16.inv()
              }
              -1 -> {
                  // selectName leaves an unmatched name unread, so the name must be skipped before
                  // its value.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // -32 means bits 0 to 4 are all clear, so every one of the five keys appeared.
      if (mask == -32) {
          return PrivilegeCustomContentItemJson(id, name, icon, text, idx)
      }
      // Missing properties fall back to their defaults through the synthetic constructor
      val localConstructor: Constructor<PrivilegeCustomContentItemJson> = this.constructorRef
          ?: PrivilegeCustomContentItemJson::class.java.getDeclaredConstructor(
              Long::class.javaObjectType, String::class.java, String::class.java,
              String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Example: the JSON {"id":5} clears only bit 0, which gives a mask of -2; the set bits for
      // name, icon, text and idx make those four take their declared null defaults.
      return localConstructor.newInstance(id, name, icon, text, idx, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: PrivilegeCustomContentItemJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nulls are still passed to the writer; whether they appear in the output depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("idx")
    nullableIntAdapter.toJson(writer, value_.idx)
    writer.endObject()
  }
}
