/*
 * Converts LudoInfoJson to and from JSON with Moshi. fromJson reads the three known keys, skips
 * any others and clears one mask bit per key it finds. If all three were found it calls the
 * constructor directly; otherwise a cached reflective defaults constructor receives the mask and
 * fills in the missing parameters. toJson writes the three keys in a fixed order.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LudoInfoJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LudoInfoJson>() {
  /**
   * selectName returns the index of the key in this list, and the when branches in fromJson rely
   * on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "player_nums_limit",
      "players")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  private val nullableListOfLudoPlayerJsonAdapter: JsonAdapter<List<LudoPlayerJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LudoPlayerJson::class.java),
      emptySet(), "players")

  @Volatile
  private var constructorRef: Constructor<LudoInfoJson>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LudoInfoJson").append(')')
  }

  override fun fromJson(reader: JsonReader): LudoInfoJson {
    var status: Int? = null
    var player_nums_limit: Int? = null
    var players: List<LudoPlayerJson>? = null
    // A cleared bit marks a parameter with a default value that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = nullableIntAdapter.fromJson(reader)
          // Bits 0, 1 and 2 stand for the three constructor parameters in order. An explicit JSON
          // null still clears the bit, so null is passed as a read value.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          player_nums_limit = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          players = nullableListOfLudoPlayerJsonAdapter.fromJson(reader)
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
    // Example: {"status":1} leaves mask0 at 0xfffffffe, which does not match 0xfffffff8, so
    // player_nums_limit and players come from the defaults constructor.
    if (mask0 == 0xfffffff8.toInt()) {
      // Every parameter with a default value was present, call the constructor directly
      return LudoInfoJson(
          status = status,
          player_nums_limit = player_nums_limit,
          players = players
      )
    }
    // Otherwise go through the synthetic defaults constructor
    val localConstructor: Constructor<LudoInfoJson> = this.constructorRef
        ?: LudoInfoJson::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // mask0 tells the constructor which parameters to replace with defaults, and the trailing null
    // fills the marker parameter.
    return localConstructor.newInstance(
        status,
        player_nums_limit,
        players,
        mask0,
        null
    )
  }

  /**
   * Rejects a null value; callers that need null output must wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: LudoInfoJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("player_nums_limit")
    nullableIntAdapter.toJson(writer, value_.player_nums_limit)
    writer.name("players")
    nullableListOfLudoPlayerJsonAdapter.toJson(writer, value_.players)
    writer.endObject()
  }
}
