/*
 * Converts StoreProductItemJson to and from a JSON object with five keys. Both Long fields share
 * one nullable Long adapter, and both String fields share one nullable String adapter. fromJson
 * clears one mask bit per key seen. It uses the direct constructor when all five keys appeared,
 * and otherwise the cached reflective default-argument constructor. toJson writes the five keys in
 * declaration order.
 */
package com.global.base.json.recharge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreProductItemJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StoreProductItemJson>() {
  /**
   * Option indexes 0 to 4 must match the when branches and the mask bits 0x01 to 0x10 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "product_id", "coins",
      "amount", "currency")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "product_id")

  /**
   * Filled lazily on the first object that is missing a key; concurrent first calls may each look
   * it up, and the field keeps the last store.
   */
  @Volatile
  private var constructorRef: Constructor<StoreProductItemJson>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("StoreProductItemJson").append(')') }

  override fun fromJson(reader: JsonReader): StoreProductItemJson {
    var id: Long? = null
    var product_id: String? = null
    var coins: Long? = null
    var amount: Long? = null
    var currency: String? = null
    var mask_0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask_0 = mask_0 and (0x00000001.inv())
        }
        1 -> {
          product_id = nullableStringAdapter.fromJson(reader)
          mask_0 = mask_0 and (0x00000002.inv())
        }
        2 -> {
          coins = nullableLongAdapter.fromJson(reader)
          mask_0 = mask_0 and (0x00000004.inv())
        }
        3 -> {
          amount = nullableLongAdapter.fromJson(reader)
          mask_0 = mask_0 and (0x00000008.inv())
        }
        4 -> {
          currency = nullableStringAdapter.fromJson(reader)
          mask_0 = mask_0 and (0x00000010.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 4 of -1 gives 0xffffffe0. For example, with only id and coins present the
    // mask is 0xfffffffa, so reflection runs and product_id, amount and currency take their
    // defaults.
    return if (mask_0 == 0xffffffe0.toInt()) {
      // Every parameter was present in the JSON
      StoreProductItemJson(
          id = id,
          product_id = product_id,
          coins = coins,
          amount = amount,
          currency = currency)
    } else {
      // We have defaults, resort to reflection
      val localConstructor: Constructor<StoreProductItemJson> = this.constructorRef ?:
          StoreProductItemJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker slot, and the set bits in the mask
      // select which parameters use defaults.
      localConstructor.newInstance(
          id,
          product_id,
          coins,
          amount,
          currency,
          mask_0,
          null)
    }
  }

  /**
   * Null fields pass through the nullable adapters; whether a null key is kept in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: StoreProductItemJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("product_id")
    nullableStringAdapter.toJson(writer, value_.product_id)
    writer.name("coins")
    nullableLongAdapter.toJson(writer, value_.coins)
    writer.name("amount")
    nullableLongAdapter.toJson(writer, value_.amount)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }
}
