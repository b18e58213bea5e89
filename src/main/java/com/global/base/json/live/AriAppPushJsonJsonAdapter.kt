/*
 * Converts AriAppPushJson to and from a JSON object of five nullable Strings and a nullable Long
 * room_id. fromJson skips unknown names and clears bit i of mask when it reads the field at
 * options index i. It builds the result directly only when all six fields were seen; otherwise it
 * passes the mask to a cached reflective constructor. toJson throws on a null value and otherwise
 * writes every field.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AriAppPushJsonJsonAdapter(moshi: Moshi) : JsonAdapter<AriAppPushJson>() {
  /**
   * Indices 0 to 5 here match the when branches and the mask bits 1, 2, 4, 8, 16 and 32.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "avatar", "msg",
      "bg_cover", "room_id", "v_v_scheme")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * room_id uses the boxed Long type, so a JSON null maps to null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "room_id")

  @Volatile
  private var constructorRef: Constructor<AriAppPushJson>? = null

  /**
   * 36 is 21 prefix characters, plus 14 for AriAppPushJson, plus 1.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AriAppPushJson").append(')') }

  override fun fromJson(reader: JsonReader): AriAppPushJson {
    var name: String? = null
    var avatar: String? = null
    var msg: String? = null
    var bg_cover: String? = null
    var room_id: Long? = null
    var v_v_scheme: String? = null
    // Starting at -1 marks every field as absent.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and (1).inv()
        }
        1 -> {
          avatar = nullableStringAdapter.fromJson(reader)
          mask = mask and (2).inv()
        }
        2 -> {
          msg = nullableStringAdapter.fromJson(reader)
          mask = mask and (4).inv()
        }
        3 -> {
          bg_cover = nullableStringAdapter.fromJson(reader)
          mask = mask and (8).inv()
        }
        4 -> {
          room_id = nullableLongAdapter.fromJson(reader)
          mask = mask and (16).inv()
        }
        5 -> {
          v_v_scheme = nullableStringAdapter.fromJson(reader)
          mask = mask and (32).inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with bits 0 to 5 cleared. Because every property defaults to null, either
    // branch gives the same values for absent fields.
    return if (mask == 0xffffffc0.toInt()) {
      AriAppPushJson(
          name = name,
          avatar = avatar,
          msg = msg,
          bg_cover = bg_cover,
          room_id = room_id,
          v_v_scheme = v_v_scheme
      )
    } else {
      // Example: if only msg and room_id were read, mask is 0xffffffeb, so the other four fields
      // take their null defaults.
      val localConstructor = this.constructorRef ?:
          AriAppPushJson::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Long::class.javaObjectType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          name,
          avatar,
          msg,
          bg_cover,
          room_id,
          v_v_scheme,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AriAppPushJson?) {
    // Callers that need null output wrap this adapter with nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value_.avatar)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.msg)
    writer.name("bg_cover")
    nullableStringAdapter.toJson(writer, value_.bg_cover)
    writer.name("room_id")
    nullableLongAdapter.toJson(writer, value_.room_id)
    writer.name("v_v_scheme")
    nullableStringAdapter.toJson(writer, value_.v_v_scheme)
    writer.endObject()
  }
}
