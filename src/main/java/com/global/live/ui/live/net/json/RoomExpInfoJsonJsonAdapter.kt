/*
 * Converts RoomExpInfoJson objects to and from JSON with Moshi. The constructor fetches three
 * delegate adapters once. fromJson matches each key to its position in the options table and
 * passes the value to the matching delegate adapter. toJson writes all eight keys in a fixed
 * order. Every property is nullable, so a key that is absent in the input is left as null.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class RoomExpInfoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<RoomExpInfoJson>() {
  /**
   * Each name's position here is the branch number in fromJson's when, so reordering or inserting
   * names sends values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("room_id", "exp", "cur_exp",
      "upgrade_exp", "level", "cur_rate", "status", "unlock_map")

  /**
   * One instance is shared by room_id, exp, cur_exp and upgrade_exp.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "room_id")

  /**
   * One instance is shared by level, cur_rate and status.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "level")

  private val nullableLanguageJsonAdapter: JsonAdapter<LanguageJson?> = moshi.adapter<LanguageJson?>(LanguageJson::class.java, emptySet(), "unlock_map")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RoomExpInfoJson").append(')')
  }

  override fun fromJson(reader: JsonReader): RoomExpInfoJson {
    var room_id: Long? = null
    var exp: Long? = null
    var cur_exp: Long? = null
    var upgrade_exp: Long? = null
    var level: Int? = null
    var cur_rate: Int? = null
    var status: Int? = null
    var unlock_map: LanguageJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options, and that key and its value are skipped, so
      // unknown fields are ignored. If a key appears twice, its later value overwrites the earlier
      // one.
      when (reader.selectName(this.options)) {
        0 -> room_id = this.nullableLongAdapter.fromJson(reader)
        1 -> exp = this.nullableLongAdapter.fromJson(reader)
        2 -> cur_exp = this.nullableLongAdapter.fromJson(reader)
        3 -> upgrade_exp = this.nullableLongAdapter.fromJson(reader)
        4 -> level = this.nullableIntAdapter.fromJson(reader)
        5 -> cur_rate = this.nullableIntAdapter.fromJson(reader)
        6 -> status = this.nullableIntAdapter.fromJson(reader)
        7 -> unlock_map = this.nullableLanguageJsonAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that were not present keep their initial null.
    return RoomExpInfoJson(
        room_id = room_id,
        exp = exp,
        cur_exp = cur_exp,
        upgrade_exp = upgrade_exp,
        level = level,
        cur_rate = cur_rate,
        status = status,
        unlock_map = unlock_map
    )
  }

  override fun toJson(writer: JsonWriter, value_: RoomExpInfoJson?) {
    // A null top-level value throws here instead of writing JSON null; callers that need null
    // output wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, and null properties are handled by the
    // delegate adapters.
    writer.beginObject()
    writer.name("room_id")
    this.nullableLongAdapter.toJson(writer, value_.room_id)
    writer.name("exp")
    this.nullableLongAdapter.toJson(writer, value_.exp)
    writer.name("cur_exp")
    this.nullableLongAdapter.toJson(writer, value_.cur_exp)
    writer.name("upgrade_exp")
    this.nullableLongAdapter.toJson(writer, value_.upgrade_exp)
    writer.name("level")
    this.nullableIntAdapter.toJson(writer, value_.level)
    writer.name("cur_rate")
    this.nullableIntAdapter.toJson(writer, value_.cur_rate)
    writer.name("status")
    this.nullableIntAdapter.toJson(writer, value_.status)
    writer.name("unlock_map")
    this.nullableLanguageJsonAdapter.toJson(writer, value_.unlock_map)
    writer.endObject()
  }
}
