/*
 * Reads and writes RoomGroupChatEntryJson as a JSON object with Moshi. Each property is handled by
 * a child adapter fetched once from the Moshi instance. fromJson walks the object's keys and
 * matches each one against options by index. It stores the decoded value and clears that key's bit
 * in mask0, and it skips unknown keys. When every key was seen it calls the primary constructor
 * directly; otherwise it calls the Kotlin default-argument constructor through a cached reflective
 * reference, so absent properties take the class's defaults. toJson writes all eleven properties
 * in a fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomGroupChatEntryJsonJsonAdapter(moshi: Moshi) : JsonAdapter<RoomGroupChatEntryJson>() {
  /**
   * Key order defines the index selectName returns, and it must agree with the when branches and
   * mask bits in fromJson; for example "dnd" is index 6 and clears bit 64.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("room_id", "room_type", "name",
      "cover", "label", "unread_num", "dnd", "manager_mids", "visitor_list_url", "last_msg",
      "unread_msg_kind")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "room_id")

  /**
   * Shared by room_type, unread_num and dnd; each of those branches turns a null result into an
   * error.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "room_type")

  /**
   * Shared by name, cover, label and visitor_list_url.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableArrayListOfLongAdapter: JsonAdapter<ArrayList<Long>?> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, Long::class.javaObjectType),
      emptySet(), "manager_mids")

  private val nullableRoomGroupChatLastMsgJsonAdapter: JsonAdapter<RoomGroupChatLastMsgJson?> =
      moshi.adapter(RoomGroupChatLastMsgJson::class.java, emptySet(), "last_msg")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "unread_msg_kind")

  @Volatile
  private var constructorRef: Constructor<RoomGroupChatEntryJson>? = null

  /**
   * Capacity 44 is the exact length of the text built here.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RoomGroupChatEntryJson").append(')') }

  override fun fromJson(reader: JsonReader): RoomGroupChatEntryJson {
    // These zeros are placeholders for non-null properties; on the masked path a still-set bit
    // makes the class's default replace them.
    var room_id: Long? = 0L
    var room_type: Int? = 0
    reader.beginObject()
    var unread_num: Int? = room_type
    var dnd: Int? = unread_num
    // All bits start set, meaning absent; bit n is cleared when the key at options index n is
    // read, even if its value is JSON null.
    var mask0 = -1
    var name: String? = null
    var cover: String? = null
    var label: String? = null
    var manager_mids: ArrayList<Long>? = null
    var visitor_list_url: String? = null
    var last_msg: RoomGroupChatLastMsgJson? = null
    var unread_msg_kind: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // room_id, room_type, unread_num and dnd refuse an explicit JSON null with an error that
          // names the key and the reader's path.
          room_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("room_id", "room_id",
              reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          room_type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("room_type",
              "room_type", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          cover = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          unread_num = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unread_num",
              "unread_num", reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          dnd = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dnd", "dnd", reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          manager_mids = nullableArrayListOfLongAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          visitor_list_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          last_msg = nullableRoomGroupChatLastMsgJsonAdapter.fromJson(reader)
          mask0 = mask0 and 512.inv()
        }
        10 -> {
          unread_msg_kind = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 1024.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2048 is -1 with the low 11 bits cleared, so all eleven keys were present; the !! below
    // cannot fail then, because null values for the four non-null keys already threw.
    if (mask0 == -2048) {
      return RoomGroupChatEntryJson(
        room_id = room_id!!,
        room_type = room_type!!,
        name = name,
        cover = cover,
        label = label,
        unread_num = unread_num!!,
        dnd = dnd!!,
        manager_mids = manager_mids,
        visitor_list_url = visitor_list_url,
        last_msg = last_msg,
        unread_msg_kind = unread_msg_kind
      )
    } else {
      // Looks up the synthetic constructor, whose extra Int mask and marker parameters tell Kotlin
      // which arguments to replace with defaults. For example, if only room_id and name are seen,
      // mask0 = -1 and ~1 and ~4 = -6, so every other parameter takes its default.
      val constructorRef = constructorRef
          ?: RoomGroupChatEntryJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, ArrayList::class.java,
              String::class.java, RoomGroupChatLastMsgJson::class.java, Long::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Argument order must match the lookup's parameter list; the trailing null fills the marker
      // parameter.
      return constructorRef.newInstance(room_id, room_type, name, cover, label, unread_num, dnd,
          manager_mids, visitor_list_url, last_msg, unread_msg_kind, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RoomGroupChatEntryJson?) {
    // Null values are refused here; callers that need them wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("room_id")
    longAdapter.toJson(writer, value_.room_id)
    writer.name("room_type")
    intAdapter.toJson(writer, value_.room_type)
    writer.name("name")
    // Nullable properties go through their adapters even when null, so whether the key is emitted
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("cover")
    nullableStringAdapter.toJson(writer, value_.cover)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("unread_num")
    intAdapter.toJson(writer, value_.unread_num)
    writer.name("dnd")
    intAdapter.toJson(writer, value_.dnd)
    writer.name("manager_mids")
    nullableArrayListOfLongAdapter.toJson(writer, value_.manager_mids)
    writer.name("visitor_list_url")
    nullableStringAdapter.toJson(writer, value_.visitor_list_url)
    writer.name("last_msg")
    nullableRoomGroupChatLastMsgJsonAdapter.toJson(writer, value_.last_msg)
    writer.name("unread_msg_kind")
    nullableLongAdapter.toJson(writer, value_.unread_msg_kind)
    writer.endObject()
  }
}
