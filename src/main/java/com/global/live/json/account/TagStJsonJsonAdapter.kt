/*
 * Converts TagStJson to and from JSON with Moshi. fromJson uses bit 0 of a mask to record whether
 * id was read. name has no default, so it never touches the mask. With id present, fromJson calls
 * the constructor directly. Otherwise it reflectively calls the synthetic defaults constructor,
 * and id falls back to 0.
 */
package com.global.live.json.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TagStJsonJsonAdapter(moshi: Moshi) : JsonAdapter<TagStJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<TagStJson>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("TagStJson").append(')') }

  override fun fromJson(reader: JsonReader): TagStJson {
    var id: Long = 0L
    var name: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for id throws instead of becoming 0, because id is non-null while the
            // adapter can return null.
            id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            // No mask bit is cleared here, since name has no default value; a missing name is
            // passed on as null.
            name = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 0 can be cleared, so 0xfffffffe means id was read. For example, {"name":"a"} leaves
    // the mask at -1 and takes the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TagStJson(
          id = id,
          name = name
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
    var localConstructor: Constructor<TagStJson>? = this.constructorRef
    if (localConstructor == null) {
      localConstructor = TagStJson::class.java.getDeclaredConstructor(Long::class.java,
          String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // With bit 0 still set, the defaults constructor ignores the 0L passed for id and uses the
    // declared default instead, which is also 0.
    return localConstructor.newInstance(
        id,
        name,
        mask0,
        /* DefaultConstructorMarker */ null)
  }

  override fun toJson(writer: JsonWriter, value_: TagStJson?) {
    // Null is rejected here; a nullable value needs this adapter wrapped with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
