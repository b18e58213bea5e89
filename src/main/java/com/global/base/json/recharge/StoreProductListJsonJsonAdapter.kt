/*
 * Converts StoreProductListJson to and from a JSON object with coins and list keys. The list key
 * is decoded through a Moshi adapter for an ArrayList of StoreProductItemJson, which looks up the
 * item adapter for each element. fromJson tracks seen keys in a two-bit mask. If either key is
 * missing, it falls back to the cached reflective default-argument constructor. toJson writes
 * coins, then list.
 */
package com.global.base.json.recharge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreProductListJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StoreProductListJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("coins", "list")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "coins")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi resolves the element adapter by
   * StoreProductItemJson.
   */
  private val nullableArrayListOfStoreProductItemJsonAdapter: JsonAdapter<ArrayList<StoreProductItemJson>?>
      = moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
      StoreProductItemJson::class.java), emptySet(), "list")

  @Volatile
  private var constructorRef: Constructor<StoreProductListJson>? = null

  /**
   * 42 is the 21-character prefix plus the 20-character class name plus one paren.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("StoreProductListJson").append(')') }

  override fun fromJson(reader: JsonReader): StoreProductListJson {
    var coins: Long? = null
    var list: ArrayList<StoreProductItemJson>? = null
    var mask_0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          coins = nullableLongAdapter.fromJson(reader)
          mask_0 = mask_0 and (0x00000001.inv())
        }
        1 -> {
          list = nullableArrayListOfStoreProductItemJsonAdapter.fromJson(reader)
          mask_0 = mask_0 and (0x00000002.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Seeing both keys clears bits 0 and 1, giving 0xfffffffc; a lone coins key leaves 0xfffffffd,
    // so list takes its default of null.
    return if (mask_0 == 0xfffffffc.toInt()) {
      // Every parameter was present in the JSON
      StoreProductListJson(
          coins = coins,
          list = list)
    } else {
      // We have defaults, resort to reflection
      val localConstructor: Constructor<StoreProductListJson> = this.constructorRef ?:
          StoreProductListJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          ArrayList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          coins,
          list,
          mask_0,
          null)
    }
  }

  /**
   * Throws instead of writing null for a missing value; callers that need null support wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: StoreProductListJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coins")
    nullableLongAdapter.toJson(writer, value_.coins)
    writer.name("list")
    nullableArrayListOfStoreProductItemJsonAdapter.toJson(writer, value_.list)
    writer.endObject()
  }
}
