/*
 * Reads and writes RoomGroupChatReportReadJson as a JSON object with one non-null number,
 * last_read_msg_id, which a Long adapter handles. A one-bit mask records whether the key appeared.
 * If it did, the plain constructor is used; otherwise a cached reflective constructor applies the
 * class default of 0.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomGroupChatReportReadJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoomGroupChatReportReadJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("last_read_msg_id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "last_read_msg_id")

  @Volatile
  private var constructorRef: Constructor<RoomGroupChatReportReadJson>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("RoomGroupChatReportReadJson").append(')') }

  override fun fromJson(reader: JsonReader): RoomGroupChatReportReadJson {
    // Placeholder only: if the key is missing, the mask makes the constructor use its default
    // instead.
    var last_read_msg_id: Long? = 0L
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
          // A JSON null throws through unexpectedNull, because the property cannot hold null.
          last_read_msg_id = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("last_read_msg_id", "last_read_msg_id", reader)
          // With a single field, assigning the whole mask has the same effect as clearing bit 0.
          mask0 = 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return RoomGroupChatReportReadJson(
        last_read_msg_id = last_read_msg_id!!
      )
    } else {
      val localConstructor: Constructor<RoomGroupChatReportReadJson> = this.constructorRef ?:
          RoomGroupChatReportReadJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The boxed Long is unboxed into the primitive parameter, and the null fills the marker
      // slot; for input {} the mask stays -1 and the id becomes the default 0.
      return localConstructor.newInstance(last_read_msg_id, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RoomGroupChatReportReadJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("last_read_msg_id")
    longAdapter.toJson(writer, value_.last_read_msg_id)
    writer.endObject()
  }
}
