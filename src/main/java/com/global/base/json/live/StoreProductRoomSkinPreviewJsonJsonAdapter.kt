/*
 * Converts StoreProductRoomSkinPreviewJson to and from a JSON object with two nullable string
 * keys, card_skin_single and card_skin_double. fromJson reads each known key into a local and
 * clears that key's bit in a mask. If both keys were seen, it calls the constructor directly.
 * Otherwise it passes the mask to the synthetic defaults constructor, which it looks up once and
 * caches, so that absent keys take the class defaults. toJson writes both names for every value.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreProductRoomSkinPreviewJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StoreProductRoomSkinPreviewJson>() {
  /**
   * The order here fixes the selectName indexes: 0 is card_skin_single and 1 is card_skin_double.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("card_skin_single",
      "card_skin_double")

  /**
   * This one adapter reads and writes both string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "card_skin_single")

  /**
   * Volatile lets other threads see a constructor cached by one thread; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<StoreProductRoomSkinPreviewJson>? = null

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("StoreProductRoomSkinPreviewJson").append(')') }

  override fun fromJson(reader: JsonReader): StoreProductRoomSkinPreviewJson {
    var cardSkinSingle: String? = null
    var cardSkinDouble: String? = null
    // Bit 0 stands for card_skin_single and bit 1 for card_skin_double; a bit left set means the
    // key was absent and its default applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          cardSkinSingle = nullableStringAdapter.fromJson(reader)
          // This clears bit 0 even when the value is JSON null, so an explicit null overrides the
          // default.
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          cardSkinDouble = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were read; if only
    // card_skin_single is present the mask is -2, which takes the reflective path.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return StoreProductRoomSkinPreviewJson(
        card_skin_single = cardSkinSingle,
        card_skin_double = cardSkinDouble
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<StoreProductRoomSkinPreviewJson> =
          this.constructorRef ?: StoreProductRoomSkinPreviewJson::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter of the defaults constructor.
      return localConstructor.newInstance(cardSkinSingle,
          cardSkinDouble,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: StoreProductRoomSkinPreviewJson?) {
    if (value_ == null) {
      // Null values must be handled by a nullSafe wrapper, not by this adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("card_skin_single")
    nullableStringAdapter.toJson(writer, value_.card_skin_single)
    writer.name("card_skin_double")
    nullableStringAdapter.toJson(writer, value_.card_skin_double)
    writer.endObject()
  }
}
