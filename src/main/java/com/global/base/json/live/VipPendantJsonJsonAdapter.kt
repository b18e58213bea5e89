/*
 * Converts VipPendantJson to and from JSON objects with Moshi. fromJson reads known names by
 * index, skips unknown ones, and tracks in a mask which of the six defaulted fields appeared. The
 * mask picks between the plain constructor and the cached reflective defaults constructor. toJson
 * writes all eight names in declaration order through per-type adapters, which are created once
 * per adapter instance from the given Moshi.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NAME_SHADOWING", "DEPRECATION")
class VipPendantJsonJsonAdapter(moshi: Moshi) : JsonAdapter<VipPendantJson>() {
  /**
   * Position in this list is the index that selectName returns, and mask bit n belongs to the name
   * at index n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "url", "icon",
      "countdown", "title_img", "privilege_cnt", "disc", "popup_priority")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  /**
   * Shared by countdown and privilege_cnt, just as the string adapter serves url, icon and
   * title_img.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "countdown")

  private val nullableVipComeBackJsonAdapter: JsonAdapter<VipComeBackJson?> =
      moshi.adapter(VipComeBackJson::class.java, emptySet(), "disc")

  private val nullableProductSheetConfigJsonAdapter:
      JsonAdapter<ProductSheetConfigJson?> = moshi.adapter(ProductSheetConfigJson::class.java,
      emptySet(), "popup_priority")

  /**
   * Resolved on the first read that misses a defaulted field, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<VipPendantJson>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("VipPendantJson").append(')') }

  override fun fromJson(reader: JsonReader): VipPendantJson {
    var type: Int? = null
    var url: String? = null
    var icon: String? = null
    var countdown: Long? = null
    var title_img: String? = null
    var privilege_cnt: Long? = null
    var disc: VipComeBackJson? = null
    var popup_priority: ProductSheetConfigJson? = null
    // Bits 0 and 1 belong to type and url, which declare no default, so their branches never clear
    // them and absent values simply stay null.
    var mask = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = nullableIntAdapter.fromJson(reader)
        1 -> url = nullableStringAdapter.fromJson(reader)
        3 -> {
          countdown = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        2 -> {
          icon = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        4 -> {
          title_img = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          privilege_cnt = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          disc = nullableVipComeBackJsonAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          popup_priority = nullableProductSheetConfigJsonAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff03 means bits 2 through 7 are all cleared: icon, countdown, title_img,
    // privilege_cnt, disc and popup_priority all appeared, so no default is needed.
    if (mask == 0xffffff03.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return VipPendantJson(
        type = type,
        url = url,
        icon = icon,
        countdown = countdown,
        title_img = title_img,
        privilege_cnt = privilege_cnt,
        disc = disc,
        popup_priority = popup_priority
      )
    } else {
      // Example: {"type":1,"url":"a","icon":"b"} ends with mask 0xfffffffb, and the set bits 3 to
      // 7 make the defaults constructor give countdown through popup_priority their null defaults.
      // The final null argument fills the marker parameter.
      val localConstructor = constructorRef ?:
          VipPendantJson::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, Long::class.javaObjectType, String::class.java,
          Long::class.javaObjectType, VipComeBackJson::class.java, ProductSheetConfigJson::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(
          type,
          url,
          icon,
          countdown,
          title_img,
          privilege_cnt,
          disc,
          popup_priority,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: VipPendantJson?) {
    // A null top-level value is rejected here, so callers that need null output must wrap this
    // adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property name is written in declaration order, whether or not its value is null.
    writer.beginObject()
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("countdown")
    nullableLongAdapter.toJson(writer, value_.countdown)
    writer.name("title_img")
    nullableStringAdapter.toJson(writer, value_.title_img)
    writer.name("privilege_cnt")
    nullableLongAdapter.toJson(writer, value_.privilege_cnt)
    writer.name("disc")
    nullableVipComeBackJsonAdapter.toJson(writer, value_.disc)
    writer.name("popup_priority")
    nullableProductSheetConfigJsonAdapter.toJson(writer, value_.popup_priority)
    writer.endObject()
  }
}
