/*
 * Reads and writes RoomGroupChatTextJson as a JSON object with one nullable string, content.
 * Unknown names are skipped. A one-bit mask records whether content appeared: if it did, the plain
 * constructor is called, and otherwise a cached reflective constructor applies the declared
 * default.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomGroupChatTextJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoomGroupChatTextJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "content")

  @Volatile
  private var constructorRef: Constructor<RoomGroupChatTextJson>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RoomGroupChatTextJson").append(')') }

  override fun fromJson(reader: JsonReader): RoomGroupChatTextJson {
    var content: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is accepted and still marks the key as seen.
          content = nullableStringAdapter.fromJson(reader)
          mask0 = 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {"content":null} takes this branch with content null, while {} keeps the mask at -1
    // and takes the reflective branch, where the default is also null.
    if (mask0 == 0xfffffffe.toInt()) {
      return RoomGroupChatTextJson(
        content = content
      )
    } else {
      val localConstructor: Constructor<RoomGroupChatTextJson> = this.constructorRef ?:
          RoomGroupChatTextJson::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker slot that the defaults constructor requires.
      return localConstructor.newInstance(content, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RoomGroupChatTextJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
