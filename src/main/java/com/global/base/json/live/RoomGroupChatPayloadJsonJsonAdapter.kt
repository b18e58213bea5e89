/*
 * Converts RoomGroupChatPayloadJson to and from a JSON object with five optional nested members:
 * text, image, notify, visible and gift. Each member goes to its own delegate adapter, built once
 * from the supplied Moshi instance. Reading records in a bit mask which members appeared. When all
 * five appeared it calls the plain constructor; otherwise it calls a cached reflective constructor
 * that lets the missing members take their declared defaults. Writing emits all five names in a
 * fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomGroupChatPayloadJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoomGroupChatPayloadJson>() {
  /**
   * selectName returns indexes 0 to 4 in this order, and both the when branches in fromJson and
   * the mask bits depend on it, so reordering the names means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "image", "notify",
      "visible", "gift")

  private val nullableRoomGroupChatTextJsonAdapter: JsonAdapter<RoomGroupChatTextJson?> =
      moshi.adapter(RoomGroupChatTextJson::class.java, emptySet(), "text")

  private val nullableRoomGroupChatImageJsonAdapter: JsonAdapter<RoomGroupChatImageJson?> =
      moshi.adapter(RoomGroupChatImageJson::class.java, emptySet(), "image")

  private val nullableRoomGroupChatNotifyJsonAdapter: JsonAdapter<RoomGroupChatNotifyJson?> =
      moshi.adapter(RoomGroupChatNotifyJson::class.java, emptySet(), "notify")

  private val nullableRoomGroupChatVisibleJsonAdapter: JsonAdapter<RoomGroupChatVisibleJson?> =
      moshi.adapter(RoomGroupChatVisibleJson::class.java, emptySet(), "visible")

  private val nullableRoomGroupChatGiftJsonAdapter: JsonAdapter<RoomGroupChatGiftJson?> =
      moshi.adapter(RoomGroupChatGiftJson::class.java, emptySet(), "gift")

  @Volatile
  private var constructorRef: Constructor<RoomGroupChatPayloadJson>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RoomGroupChatPayloadJson").append(')') }

  override fun fromJson(reader: JsonReader): RoomGroupChatPayloadJson {
    var text: RoomGroupChatTextJson? = null
    var image: RoomGroupChatImageJson? = null
    var notify: RoomGroupChatNotifyJson? = null
    var visible: RoomGroupChatVisibleJson? = null
    var gift: RoomGroupChatGiftJson? = null
    // All 32 bits start set, and each member read clears its own bit, from text at bit 0 to gift
    // at bit 4, so a bit still set means that member was absent from the input.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A name not in options gives -1, so unrecognized members are skipped along with their
      // values instead of causing a failure.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          text = nullableRoomGroupChatTextJsonAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so the property keeps null rather than its
          // default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          image = nullableRoomGroupChatImageJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          notify = nullableRoomGroupChatNotifyJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          visible = nullableRoomGroupChatVisibleJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          gift = nullableRoomGroupChatGiftJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // This value means exactly the low five bits were cleared, so every member was present. For
    // example, input with only text and gift gives -1 with bits 1 and 16 cleared, 0xFFFFFFEE,
    // which takes the reflective branch and leaves image, notify and visible to their defaults.
    if (mask0 == 0xFFFFFFE0.toInt()) {
      return RoomGroupChatPayloadJson(
        text = text,
        image = image,
        notify = notify,
        visible = visible,
        gift = gift
      )
    } else {
      // The parameter list is the five members, then the Int mask, then the marker type, matching
      // the extra constructor Kotlin provides for classes with default parameter values.
      val localConstructor: Constructor<RoomGroupChatPayloadJson> = this.constructorRef ?:
          RoomGroupChatPayloadJson::class.java.getDeclaredConstructor(RoomGroupChatTextJson::class.java,
          RoomGroupChatImageJson::class.java, RoomGroupChatNotifyJson::class.java,
          RoomGroupChatVisibleJson::class.java, RoomGroupChatGiftJson::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker slot.
      return localConstructor.newInstance(text, image, notify, visible, gift, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RoomGroupChatPayloadJson?) {
    if (value_ == null) {
      // Callers writing possibly null values must wrap this adapter with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    // Null members still go to the delegates; JsonWriter drops a name whose value is null unless
    // serializeNulls is enabled.
    nullableRoomGroupChatTextJsonAdapter.toJson(writer, value_.text)
    writer.name("image")
    nullableRoomGroupChatImageJsonAdapter.toJson(writer, value_.image)
    writer.name("notify")
    nullableRoomGroupChatNotifyJsonAdapter.toJson(writer, value_.notify)
    writer.name("visible")
    nullableRoomGroupChatVisibleJsonAdapter.toJson(writer, value_.visible)
    writer.name("gift")
    nullableRoomGroupChatGiftJsonAdapter.toJson(writer, value_.gift)
    writer.endObject()
  }
}
