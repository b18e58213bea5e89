/*
 * Converts RoomGroupChatVisibleJson to and from JSON objects with the keys visible_mids and
 * msg_map. Each value goes through a nullable adapter taken from the Moshi instance at
 * construction. fromJson records which keys appeared in a bitmask. When both keys appeared it
 * calls the primary constructor; otherwise it reflectively calls the Kotlin defaults constructor,
 * so omitted fields take their declared defaults. That reflective constructor is looked up once
 * and then kept in a volatile field.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import com.global.live.ui.live.net.json.LanguageJson

class RoomGroupChatVisibleJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomGroupChatVisibleJson>() {
  /**
   * The order here must match the when branches in fromJson: index 0 is visible_mids and index 1
   * is msg_map.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("visible_mids", "msg_map")

  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "visible_mids")

  private val nullableLanguageJsonAdapter: JsonAdapter<LanguageJson?> =
      moshi.adapter(LanguageJson::class.java, emptySet(), "msg_map")

  @Volatile
  private var constructorRef: Constructor<RoomGroupChatVisibleJson>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RoomGroupChatVisibleJson").append(')') }

  override fun fromJson(reader: JsonReader): RoomGroupChatVisibleJson? {
    var visible_mids: List<Long>? = null
    var msg_map: LanguageJson? = null
    // Every bit starts set. Clearing bit 0 or bit 1 marks that visible_mids or msg_map was
    // present, even when its JSON value was null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          visible_mids = nullableListOfLongAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          msg_map = nullableLanguageJsonAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has only the two low bits cleared, so this branch runs only when both keys were
    // read. For example, if only msg_map appeared, mask0 is 0xfffffffd and control falls through.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set
      return RoomGroupChatVisibleJson(visible_mids, msg_map)
    }
    // The constructor is looked up on the first partial object and reused afterward. The extra Int
    // and marker parameters belong to the Kotlin synthetic defaults constructor.
    val localConstructor: Constructor<RoomGroupChatVisibleJson> = this.constructorRef ?:
        RoomGroupChatVisibleJson::class.java.getDeclaredConstructor(List::class.java,
        LanguageJson::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Set bits in mask0 tell that constructor which parameters to replace with their defaults, and
    // null fills the marker slot.
    return localConstructor.newInstance(visible_mids, msg_map, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: RoomGroupChatVisibleJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visible_mids")
    nullableListOfLongAdapter.toJson(writer, value_.visible_mids)
    writer.name("msg_map")
    nullableLanguageJsonAdapter.toJson(writer, value_.msg_map)
    writer.endObject()
  }
}
