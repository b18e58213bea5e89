/*
 * Maps RoomCommonVipGiftGuideJson to and from a JSON object whose five keys match its properties.
 * The four string fields share one String adapter, and popup_priority goes through the
 * ProductSheetConfigJson adapter. fromJson clears one mask bit for each key it meets and calls the
 * constructor directly if all five were present. Otherwise it uses the Kotlin defaults
 * constructor, which it looks up once and keeps in constructorRef, so absent fields take their
 * declared defaults.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomCommonVipGiftGuideJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoomCommonVipGiftGuideJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("background", "icon", "content",
      "jump_url", "popup_priority")

  /**
   * Reused for background, icon, content and jump_url, even though it was requested under the name
   * background.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "background")

  private val nullableProductSheetConfigJsonAdapter: JsonAdapter<ProductSheetConfigJson?> =
      moshi.adapter(ProductSheetConfigJson::class.java, emptySet(), "popup_priority")

  @Volatile
  private var constructorRef: Constructor<RoomCommonVipGiftGuideJson>? = null

  /**
   * Capacity 48 equals 21 prefix characters, plus 26 for the class name, plus the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("RoomCommonVipGiftGuideJson").append(')') }

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_BUILDER_API_ANNOTATIONS")
  override fun fromJson(reader: JsonReader): RoomCommonVipGiftGuideJson? {
    var background: String? = null
    var icon: String? = null
    var content: String? = null
    var jumpUrl: String? = null
    var popupPriority: ProductSheetConfigJson? = null
    // Bit i stands for constructor parameter i, and a set bit tells the defaults constructor to
    // use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // background
          background = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // icon
          icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // content
          content = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // jump_url
          jumpUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // popup_priority
          popupPriority = nullableProductSheetConfigJsonAdapter.fromJson(reader)
          // A repeated key overwrites the earlier value; its bit is already clear, so the mask
          // stays the same.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means bits 0 to 4 are all clear. Example: if only icon and content are present,
    // the mask is 0xfffffff9, so background, jump_url and popup_priority fall back to their null
    // defaults.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RoomCommonVipGiftGuideJson(
        background = background,
        icon = icon,
        content = content,
        jump_url = jumpUrl,
        popup_priority = popupPriority
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RoomCommonVipGiftGuideJson> = this.constructorRef ?:
          RoomCommonVipGiftGuideJson::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java,
          ProductSheetConfigJson::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter.
      return localConstructor.newInstance(
          background,
          icon,
          content,
          jumpUrl,
          popupPriority,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RoomCommonVipGiftGuideJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, null values included; whether nulls reach the output depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("background")
    nullableStringAdapter.toJson(writer, value_.background)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("jump_url")
    nullableStringAdapter.toJson(writer, value_.jump_url)
    writer.name("popup_priority")
    nullableProductSheetConfigJsonAdapter.toJson(writer, value_.popup_priority)
    writer.endObject()
  }
}
