/*
 * Converts LiveGiftPieceRemindJson to and from JSON with Moshi. fromJson matches keys by their
 * position in options and records in a bitmask which constructor fields appeared. It then builds
 * the object with the plain constructor, or with the default-argument constructor, which is looked
 * up by reflection and cached. popup_priority is not a constructor field, so it is set on the
 * built instance afterwards, and only when its key was present. toJson writes all seven keys in a
 * fixed order.
 */
package com.global.base.json.gift

import com.global.base.json.live.ProductSheetConfigJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiveGiftPieceRemindJsonJsonAdapter(moshi: Moshi) : JsonAdapter<LiveGiftPieceRemindJson>() {
  /**
   * selectName returns a name's index in this list, so each branch of the when in fromJson must
   * keep the same position; popup_priority is index 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gift_icon", "gift_id",
      "multiple", "content", "bag", "type_name", "popup_priority")
  /**
   * This one adapter is shared by gift_icon, content and type_name.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "gift_icon")
  /**
   * javaObjectType requests the boxed type, so a JSON null becomes a Kotlin null instead of
   * failing as a primitive.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "gift_id")
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "multiple")
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "bag")
  private val nullableProductSheetConfigJsonAdapter: JsonAdapter<ProductSheetConfigJson?> =
      moshi.adapter(ProductSheetConfigJson::class.java, emptySet(), "popup_priority")

  @Volatile
  private var constructorRef: Constructor<LiveGiftPieceRemindJson>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("LiveGiftPieceRemindJson").append(')')
  }

  override fun fromJson(reader: JsonReader): LiveGiftPieceRemindJson {
    var gift_icon: String? = null
    var gift_id: Long? = null
    var multiple: Int? = null
    var content: String? = null
    var bag: Boolean? = null
    var type_name: String? = null
    var popup_priority: ProductSheetConfigJson? = null
    // All bits start set, and each field read clears its own bit, from 0x1 for gift_icon to 0x20
    // for type_name; a bit still set means that argument takes its default.
    var mask0 = -1
    // This is set even when the value is an explicit null, so a null in the input still overwrites
    // the instance's value.
    var rr_popup_priority = false
    // The input must be a JSON object, otherwise beginObject throws.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          gift_icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          gift_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          multiple = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          content = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          bag = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          type_name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          popup_priority = nullableProductSheetConfigJsonAdapter.fromJson(reader)
          rr_popup_priority = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val instance: LiveGiftPieceRemindJson
    // All six constructor fields were read, so no defaults are needed.
    if (mask0 == -64) {
      instance = LiveGiftPieceRemindJson(gift_icon, gift_id, multiple, content, bag, type_name)
    } else {
      // Example: if only gift_icon and bag were read, mask0 is -1 with 0x11 cleared, which is -18,
      // so the other four parameters take their declared defaults, all null. The marker argument
      // is passed as null.
      val localConstructor: Constructor<LiveGiftPieceRemindJson> = this.constructorRef ?:
          LiveGiftPieceRemindJson::class.java.getDeclaredConstructor(String::class.java,
          Long::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      instance = localConstructor.newInstance(gift_icon, gift_id, multiple, content, bag,
          type_name, mask0, null)
    }
    // If the key is absent, popup_priority keeps the value the base class gave it.
    if (rr_popup_priority) {
        instance.popup_priority = popup_priority
    }
    return instance
  }

  /**
   * Keys are written in the same order as options, and each null property is handed to its
   * nullable adapter rather than skipped here.
   */
  override fun toJson(writer: JsonWriter, value_: LiveGiftPieceRemindJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gift_icon")
    nullableStringAdapter.toJson(writer, value_.gift_icon)
    writer.name("gift_id")
    nullableLongAdapter.toJson(writer, value_.gift_id)
    writer.name("multiple")
    nullableIntAdapter.toJson(writer, value_.multiple)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("bag")
    nullableBooleanAdapter.toJson(writer, value_.bag)
    writer.name("type_name")
    nullableStringAdapter.toJson(writer, value_.type_name)
    writer.name("popup_priority")
    nullableProductSheetConfigJsonAdapter.toJson(writer, value_.popup_priority)
    writer.endObject()
  }
}
