/*
 * Converts GameStatusJson to and from JSON objects with Moshi, skipping unknown keys. fromJson
 * records in a bit mask which of the three keys appeared. If all three appeared, it calls the
 * primary constructor. Otherwise it reflectively calls the synthetic defaults constructor, so
 * missing keys keep their declared defaults. That constructor is cached in a volatile field shared
 * across calls.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class GameStatusJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GameStatusJson>() {
  /**
   * Name order fixes the indices selectName returns: 0 game_id, 1 status, 2 turn_to_mid.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("game_id", "status",
      "turn_to_mid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "game_id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "turn_to_mid")

  /**
   * Volatile so other threads see the cached reference; a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GameStatusJson>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("GameStatusJson").append(')')
  }

  override fun fromJson(reader: JsonReader): GameStatusJson {
    var game_id: Int? = 0
    var status: Int? = 0
    var turn_to_mid: Long? = 0L
    // A set bit means "use default"; bits 0, 1 and 2 belong to the three parameters and are
    // cleared as each key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws JsonDataException instead of falling back to zero.
          game_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("game_id", "game_id",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          turn_to_mid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("turn_to_mid",
              "turn_to_mid", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all three keys clears bits 0 to 2 of -1, giving 0xfffffff8.
    if (mask0 == 0xfffffff8.toInt()) {
      // Non-null value for all parameters of the primary constructor, use it
      return GameStatusJson(
          game_id = game_id as Int,
          status = status as Int,
          turn_to_mid = turn_to_mid as Long
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, then the primary one
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        // Matches the synthetic signature: the three parameters, an Int mask, then the marker.
        constructorRef = GameStatusJson::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      // Bits still set in mask0 make the constructor use defaults; null fills the marker slot.
      return constructorRef.newInstance(
          game_id ?: 0,
          status ?: 0,
          turn_to_mid,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: GameStatusJson?) {
    // Wrapping the adapter with nullSafe lets null be written instead of throwing.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("game_id")
    intAdapter.toJson(writer, value_.game_id)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("turn_to_mid")
    longAdapter.toJson(writer, value_.turn_to_mid)
    writer.endObject()
  }
}
