/*
 * Maps PrivilegeCustomContentJson to a JSON object whose only known key is "list", an array of
 * groups decoded by the adapter Moshi supplies for PrivilegeCustomContentGroupJson. fromJson
 * ignores other keys and tracks in a one-bit mask whether "list" appeared. That mask decides
 * between the direct constructor and the cached default-argument constructor.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrivilegeCustomContentJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrivilegeCustomContentJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list")

  private val nullableArrayListOfPrivilegeCustomContentGroupJsonAdapter:
      JsonAdapter<ArrayList<PrivilegeCustomContentGroupJson>?> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
      PrivilegeCustomContentGroupJson::class.java), emptySet(), "list")

  @Volatile
  private var constructorRef: Constructor<PrivilegeCustomContentJson>? = null


  /**
   * 48 is 21 characters for the prefix, 26 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PrivilegeCustomContentJson").append(')') }

  override fun fromJson(reader: JsonReader): PrivilegeCustomContentJson {
      var list: ArrayList<PrivilegeCustomContentGroupJson>? = null
      // A cleared bit marks a property that was present in the JSON
      var mask = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  list = nullableArrayListOfPrivilegeCustomContentGroupJsonAdapter.fromJson(reader)
                  mask = mask and 1.inv()
              }
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // -2 is the mask with only bit 0 cleared, so "list" was present, even if its value was null.
      if (mask == -2) {
          return PrivilegeCustomContentJson(list)
      }
      // Missing properties fall back to their defaults through the synthetic constructor
      val localConstructor: Constructor<PrivilegeCustomContentJson> = this.constructorRef
          ?: PrivilegeCustomContentJson::class.java.getDeclaredConstructor(ArrayList::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // An absent "list" leaves the mask at -1, so the constructor applies the default for list.
      return localConstructor.newInstance(list, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: PrivilegeCustomContentJson?) {
    // A null value is rejected here; callers that may pass null need the nullSafe wrapper named in
    // the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    nullableArrayListOfPrivilegeCustomContentGroupJsonAdapter.toJson(writer, value_.list)
    writer.endObject()
  }
}
