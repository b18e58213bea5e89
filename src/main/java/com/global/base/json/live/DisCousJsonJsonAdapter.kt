/*
 * Converts DisCousJson to and from JSON with Moshi, matching the six keys against a fixed options
 * table. fromJson accepts the keys in any order and records which ones it saw in a bit mask. When
 * every key is present it calls the normal constructor; otherwise it goes through Kotlin's
 * synthetic defaults constructor, found by reflection and cached. toJson always writes all six
 * keys, nulls included.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DisCousJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DisCousJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "config_id",
      "user_coupon_id", "discount_percent", "goods_ids", "act_pri")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "type")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "config_id")

  private val nullableArrayListOfLongAdapter: JsonAdapter<ArrayList<Long>?> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, Long::class.javaObjectType),
      emptySet(), "goods_ids")

  /**
   * Caches the reflective constructor after the first lookup so later parses skip
   * getDeclaredConstructor.
   */
  @Volatile
  private var constructorRef: Constructor<DisCousJson>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("DisCousJson").append(')')
    }

  override fun fromJson(reader: JsonReader): DisCousJson {
    // Starts with every bit set, and each key found clears its own bit (type 1, config_id 2,
    // user_coupon_id 4, discount_percent 8, goods_ids 16, act_pri 32).
    var result_: Int = -1
    var type: Int? = null
    var config_id: Long? = null
    var user_coupon_id: Long? = null
    var discount_percent: Long? = null
    var goods_ids: ArrayList<Long>? = null
    var act_pri: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key not in the table.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = nullableIntAdapter.fromJson(reader)
          result_ = result_ and (1.inv())
        }
        1 -> {
          config_id = nullableLongAdapter.fromJson(reader)
          result_ = result_ and (2.inv())
        }
        2 -> {
          user_coupon_id = nullableLongAdapter.fromJson(reader)
          result_ = result_ and (4.inv())
        }
        3 -> {
          discount_percent = nullableLongAdapter.fromJson(reader)
          result_ = result_ and (8.inv())
        }
        4 -> {
          goods_ids = nullableArrayListOfLongAdapter.fromJson(reader)
          result_ = result_ and (16.inv())
        }
        5 -> {
          act_pri = nullableLongAdapter.fromJson(reader)
          result_ = result_ and (32.inv())
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is the mask with the low six bits cleared, which means all six keys were present;
    // e.g. JSON lacking only goods_ids leaves bit 16 set and takes the reflective branch.
    return if (result_ == 0xffffffc0.toInt()) {
      // All parameters match the defaults.
      DisCousJson(
        type = type,
        config_id = config_id,
        user_coupon_id = user_coupon_id,
        discount_percent = discount_percent,
        goods_ids = goods_ids,
        act_pri = act_pri
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<DisCousJson> = this.constructorRef ?:
          DisCousJson::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
          ArrayList::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask is passed so the synthetic constructor applies the declared default for each
      // parameter whose bit is still set, and the trailing null fills the marker parameter.
      localConstructor.newInstance(
        type,
        config_id,
        user_coupon_id,
        discount_percent,
        goods_ids,
        act_pri,
        result_,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DisCousJson?) {
    // A null value is rejected here, so the adapter must be wrapped with nullSafe() to emit JSON
    // null for a whole object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("config_id")
    nullableLongAdapter.toJson(writer, value_.config_id)
    writer.name("user_coupon_id")
    nullableLongAdapter.toJson(writer, value_.user_coupon_id)
    writer.name("discount_percent")
    nullableLongAdapter.toJson(writer, value_.discount_percent)
    writer.name("goods_ids")
    nullableArrayListOfLongAdapter.toJson(writer, value_.goods_ids)
    writer.name("act_pri")
    nullableLongAdapter.toJson(writer, value_.act_pri)
    writer.endObject()
  }
}
