/*
 * Reads and writes RoomGroupChatSettingJson as a JSON object with one non-null Int, dnd, which an
 * Int adapter handles. Unknown names are skipped. A one-bit mask picks the plain constructor when
 * dnd was read, or a cached reflective constructor that applies the default of 0 when it was
 * missing.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomGroupChatSettingJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoomGroupChatSettingJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dnd")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "dnd")

  @Volatile
  private var constructorRef: Constructor<RoomGroupChatSettingJson>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RoomGroupChatSettingJson").append(')') }

  override fun fromJson(reader: JsonReader): RoomGroupChatSettingJson {
    // Placeholder: a missing key leaves the mask at -1, so this value gives way to the declared
    // default.
    var dnd: Int? = 0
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
          // A JSON null for dnd throws rather than being stored, since the property is a non-null
          // Int.
          dnd = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dnd", "dnd", reader)
          mask0 = 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {"dnd":1} reaches here with mask 0xFFFFFFFE and builds the object directly with dnd
    // = 1.
    if (mask0 == 0xfffffffe.toInt()) {
      return RoomGroupChatSettingJson(
        dnd = dnd!!
      )
    } else {
      val localConstructor: Constructor<RoomGroupChatSettingJson> = this.constructorRef ?:
          RoomGroupChatSettingJson::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The Int is unboxed into the first primitive parameter, the mask goes into the second, and
      // null fills the marker slot.
      return localConstructor.newInstance(dnd, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RoomGroupChatSettingJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dnd")
    intAdapter.toJson(writer, value_.dnd)
    writer.endObject()
  }
}
