/*
 * Reads and writes LiveGiftBatterGeneralBannerData as a JSON object with Moshi, covering 33
 * nullable properties through five shared value adapters. fromJson clears one bit per key it sees
 * across two int masks. When every key was present, it calls the constructor directly. Otherwise
 * it passes the masks to a reflectively found synthetic constructor, so absent properties take
 * their Kotlin defaults. toJson writes every property back out under the same names.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiveGiftBatterGeneralBannerDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveGiftBatterGeneralBannerData>() {
  /**
   * selectName returns the position of a name in this list, so the order here must match the
   * numbered branches in fromJson. Moving or inserting a name shifts every later index and its
   * mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "background", "is_background_animate", "big_icon", "is_big_icon_animate",
      "left_bottom_bg_colors", "left_bottom_bg_radius_type", "left_bottom_icon",
      "left_bottom_text", "left_bottom_text_color", "left_bottom_text_weight", "mid_icon_1",
      "mid_icon_2", "mid_number_1", "mid_number_1_color", "mid_number_1_weight", "mid_str_1",
      "mid_number_2", "mid_number_2_color", "mid_number_2_weight", "mid_str_2", "increment_number_1",
      "increment_number_1_color", "increment_number_1_weight", "increment_number_2",
      "increment_number_2_color", "increment_number_2_weight", "increment_icon_1",
      "is_increment_icon_1_animate", "increment_icon_2", "is_increment_icon_2_animate", "link_url",
      "activity_id")

  /**
   * One adapter serves every Int? property, not just "type". The name passed here is only used by
   * Moshi when it reports errors.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "type")

  /**
   * One adapter serves every String? property; the same sharing applies to the Boolean, list and
   * Long adapters below.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "background")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "is_background_animate")

  /**
   * Built from a parameterized type so the element type String reaches Moshi. The resulting
   * collection is cast to ArrayList<String>?.
   */
  private val nullableArrayListOfStringAdapter: JsonAdapter<ArrayList<String>?> =
      moshi.adapter<ArrayList<String>?>(Types.newParameterizedType(ArrayList::class.java,
      String::class.java), emptySet(), "left_bottom_bg_colors")

  /**
   * The only property held in the second mask. It uses a 64-bit adapter, so "activity_id" values
   * beyond the Int range still parse.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "activity_id")

  /**
   * Caches the synthetic defaults constructor after the first partial object. Concurrent first
   * calls may each look it up and store it; any stored result works equally well.
   */
  @Volatile
  private var constructorRef: Constructor<LiveGiftBatterGeneralBannerData>? = null

  /**
   * The capacity 53 is the exact output length: 21 characters for "GeneratedJsonAdapter(" plus 32
   * for "LiveGiftBatterGeneralBannerData)".
   */
  override fun toString(): String = buildString(53) {
    append("GeneratedJsonAdapter(").append("LiveGiftBatterGeneralBannerData)")
  }

  /**
   * Every local starts as null and is overwritten only when its key appears. A key sent with a
   * JSON null therefore still counts as present and passes null, not the default.
   */
  override fun fromJson(reader: JsonReader): LiveGiftBatterGeneralBannerData {
    var `type`: Int? = null
    var background: String? = null
    var is_background_animate: Boolean? = null
    var big_icon: String? = null
    var is_big_icon_animate: Boolean? = null
    var left_bottom_bg_colors: ArrayList<String>? = null
    var left_bottom_bg_radius_type: Int? = null
    var left_bottom_icon: String? = null
    var left_bottom_text: String? = null
    var left_bottom_text_color: String? = null
    var left_bottom_text_weight: Int? = null
    var mid_icon_1: String? = null
    var mid_icon_2: String? = null
    var mid_number_1: Int? = null
    var mid_number_1_color: String? = null
    var mid_number_1_weight: Int? = null
    var mid_str_1: String? = null
    var mid_number_2: Int? = null
    var mid_number_2_color: String? = null
    var mid_number_2_weight: Int? = null
    var mid_str_2: String? = null
    var increment_number_1: Int? = null
    var increment_number_1_color: String? = null
    var increment_number_1_weight: Int? = null
    var increment_number_2: Int? = null
    var increment_number_2_color: String? = null
    var increment_number_2_weight: Int? = null
    var increment_icon_1: String? = null
    var is_increment_icon_1_animate: Boolean? = null
    var increment_icon_2: String? = null
    var is_increment_icon_2_animate: Boolean? = null
    var link_url: String? = null
    var activity_id: Long? = null
    // A set bit means "use the constructor default". mask0 covers the first 32 properties (bits 0
    // to 31), and mask1 uses only bit 0, for activity_id. Starting at -1 marks everything as
    // missing.
    var mask0 = -1
    var mask1 = -1
    reader.beginObject()
    // Keys may arrive in any order. A repeated key overwrites the earlier value, and clearing its
    // bit again has no further effect.
    while (reader.hasNext()) {
      // Index -1 means the name is not in options.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects and arrays included, so the reader
          // stays in step for the next name.
          reader.skipValue()
        }
        0 -> {
          `type` = nullableIntAdapter.fromJson(reader)
          // Each branch clears its own bit with and-not. For example, a body holding only "type"
          // and "link_url" leaves mask0 as 0x7ffffffe and mask1 as -1.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          background = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          is_background_animate = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          big_icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          is_big_icon_animate = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          left_bottom_bg_colors = nullableArrayListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          left_bottom_bg_radius_type = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          left_bottom_icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          left_bottom_text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          left_bottom_text_color = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          left_bottom_text_weight = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          mid_icon_1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          mid_icon_2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          mid_number_1 = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          mid_number_1_color = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          mid_number_1_weight = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          mid_str_1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          mid_number_2 = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          mid_number_2_color = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000.inv()
        }
        19 -> {
          mid_number_2_weight = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x80000.inv()
        }
        20 -> {
          mid_str_2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100000.inv()
        }
        21 -> {
          increment_number_1 = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x200000.inv()
        }
        22 -> {
          increment_number_1_color = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400000.inv()
        }
        23 -> {
          increment_number_1_weight = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x800000.inv()
        }
        24 -> {
          increment_number_2 = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000000.inv()
        }
        25 -> {
          increment_number_2_color = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000000.inv()
        }
        26 -> {
          increment_number_2_weight = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000000.inv()
        }
        27 -> {
          increment_icon_1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000000.inv()
        }
        28 -> {
          is_increment_icon_1_animate = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000000.inv()
        }
        29 -> {
          increment_icon_2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000000.inv()
        }
        30 -> {
          is_increment_icon_2_animate = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000000.inv()
        }
        31 -> {
          link_url = nullableStringAdapter.fromJson(reader)
          // In Kotlin, 0x80000000 is a Long literal, so toInt() turns it into the Int sign bit
          // before inverting.
          mask0 = mask0 and 0x80000000.toInt().inv()
        }
        32 -> {
          activity_id = nullableLongAdapter.fromJson(reader)
          // 0xfffffffe.toInt() equals 0x1.inv(), which clears bit 0, the only bit of mask1 that
          // means anything.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
      }
    }
    // endObject requires that every name/value pair was consumed, which the skip branch guarantees
    // for unknown keys.
    reader.endObject()
    // This test passes only if all 33 keys appeared: mask0 fully cleared and mask1 missing only
    // bit 0. Only then can the plain constructor run without losing any default.
    return if (mask0 == 0 && mask1 == 0xfffffffe.toInt()) {
      @Suppress("UNCHECKED_CAST")
      LiveGiftBatterGeneralBannerData(
          `type` = `type`,
          background = background,
          is_background_animate = is_background_animate,
          big_icon = big_icon,
          is_big_icon_animate = is_big_icon_animate,
          left_bottom_bg_colors = left_bottom_bg_colors,
          left_bottom_bg_radius_type = left_bottom_bg_radius_type,
          left_bottom_icon = left_bottom_icon,
          left_bottom_text = left_bottom_text,
          left_bottom_text_color = left_bottom_text_color,
          left_bottom_text_weight = left_bottom_text_weight,
          mid_icon_1 = mid_icon_1,
          mid_icon_2 = mid_icon_2,
          mid_number_1 = mid_number_1,
          mid_number_1_color = mid_number_1_color,
          mid_number_1_weight = mid_number_1_weight,
          mid_str_1 = mid_str_1,
          mid_number_2 = mid_number_2,
          mid_number_2_color = mid_number_2_color,
          mid_number_2_weight = mid_number_2_weight,
          mid_str_2 = mid_str_2,
          increment_number_1 = increment_number_1,
          increment_number_1_color = increment_number_1_color,
          increment_number_1_weight = increment_number_1_weight,
          increment_number_2 = increment_number_2,
          increment_number_2_color = increment_number_2_color,
          increment_number_2_weight = increment_number_2_weight,
          increment_icon_1 = increment_icon_1,
          is_increment_icon_1_animate = is_increment_icon_1_animate,
          increment_icon_2 = increment_icon_2,
          is_increment_icon_2_animate = is_increment_icon_2_animate,
          link_url = link_url,
          activity_id = activity_id
      )
    } else {
      // The lookup must list the 33 property types in declaration order, then two primitive ints
      // for the masks, then the marker type. If a property is added or reordered in the data
      // class, this call throws NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LiveGiftBatterGeneralBannerData> =
          this.constructorRef ?:
          LiveGiftBatterGeneralBannerData::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              String::class.java, Boolean::class.javaObjectType, String::class.java,
              Boolean::class.javaObjectType, ArrayList::class.java, Int::class.javaObjectType,
              String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
              String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
              Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
              String::class.java, Int::class.javaObjectType, String::class.java,
              Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
              Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
              String::class.java, Boolean::class.javaObjectType, String::class.java,
              Boolean::class.javaObjectType, String::class.java, Long::class.javaObjectType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The cached constructor is reused by later calls on this adapter instance.
                this.constructorRef = it 
              }
      // The masks tell the synthetic constructor which arguments to ignore in favour of defaults.
      // The trailing null fills the marker parameter, whose value is never read.
      localConstructor.newInstance(
          `type`,
          background,
          is_background_animate,
          big_icon,
          is_big_icon_animate,
          left_bottom_bg_colors,
          left_bottom_bg_radius_type,
          left_bottom_icon,
          left_bottom_text,
          left_bottom_text_color,
          left_bottom_text_weight,
          mid_icon_1,
          mid_icon_2,
          mid_number_1,
          mid_number_1_color,
          mid_number_1_weight,
          mid_str_1,
          mid_number_2,
          mid_number_2_color,
          mid_number_2_weight,
          mid_str_2,
          increment_number_1,
          increment_number_1_color,
          increment_number_1_weight,
          increment_number_2,
          increment_number_2_color,
          increment_number_2_weight,
          increment_icon_1,
          is_increment_icon_1_animate,
          increment_icon_2,
          is_increment_icon_2_animate,
          link_url,
          activity_id,
          mask0,
          mask1,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Unlike fromJson, which tolerates missing keys, this method writes every property on each call,
   * so a round trip produces all 33 names.
   */
  override fun toJson(writer: JsonWriter, value_: LiveGiftBatterGeneralBannerData?) {
    // The adapter itself rejects a null root value. Callers needing null output must use the
    // nullSafe() wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as options. That order only affects the output layout,
    // since fromJson accepts any order.
    writer.beginObject()
    writer.name("type")
    // A null property goes through the nullable adapter as a JSON null. Whether the name and null
    // actually appear depends on the writer's serializeNulls setting.
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("background")
    nullableStringAdapter.toJson(writer, value_.background)
    writer.name("is_background_animate")
    nullableBooleanAdapter.toJson(writer, value_.is_background_animate)
    writer.name("big_icon")
    nullableStringAdapter.toJson(writer, value_.big_icon)
    writer.name("is_big_icon_animate")
    nullableBooleanAdapter.toJson(writer, value_.is_big_icon_animate)
    writer.name("left_bottom_bg_colors")
    // The list adapter writes each element as a JSON string, or null for the whole list when the
    // property is null.
    nullableArrayListOfStringAdapter.toJson(writer, value_.left_bottom_bg_colors)
    writer.name("left_bottom_bg_radius_type")
    nullableIntAdapter.toJson(writer, value_.left_bottom_bg_radius_type)
    writer.name("left_bottom_icon")
    nullableStringAdapter.toJson(writer, value_.left_bottom_icon)
    writer.name("left_bottom_text")
    nullableStringAdapter.toJson(writer, value_.left_bottom_text)
    writer.name("left_bottom_text_color")
    nullableStringAdapter.toJson(writer, value_.left_bottom_text_color)
    writer.name("left_bottom_text_weight")
    nullableIntAdapter.toJson(writer, value_.left_bottom_text_weight)
    writer.name("mid_icon_1")
    nullableStringAdapter.toJson(writer, value_.mid_icon_1)
    writer.name("mid_icon_2")
    nullableStringAdapter.toJson(writer, value_.mid_icon_2)
    writer.name("mid_number_1")
    nullableIntAdapter.toJson(writer, value_.mid_number_1)
    writer.name("mid_number_1_color")
    nullableStringAdapter.toJson(writer, value_.mid_number_1_color)
    writer.name("mid_number_1_weight")
    nullableIntAdapter.toJson(writer, value_.mid_number_1_weight)
    writer.name("mid_str_1")
    nullableStringAdapter.toJson(writer, value_.mid_str_1)
    writer.name("mid_number_2")
    nullableIntAdapter.toJson(writer, value_.mid_number_2)
    writer.name("mid_number_2_color")
    nullableStringAdapter.toJson(writer, value_.mid_number_2_color)
    writer.name("mid_number_2_weight")
    nullableIntAdapter.toJson(writer, value_.mid_number_2_weight)
    writer.name("mid_str_2")
    nullableStringAdapter.toJson(writer, value_.mid_str_2)
    writer.name("increment_number_1")
    nullableIntAdapter.toJson(writer, value_.increment_number_1)
    writer.name("increment_number_1_color")
    nullableStringAdapter.toJson(writer, value_.increment_number_1_color)
    writer.name("increment_number_1_weight")
    nullableIntAdapter.toJson(writer, value_.increment_number_1_weight)
    writer.name("increment_number_2")
    nullableIntAdapter.toJson(writer, value_.increment_number_2)
    writer.name("increment_number_2_color")
    nullableStringAdapter.toJson(writer, value_.increment_number_2_color)
    writer.name("increment_number_2_weight")
    nullableIntAdapter.toJson(writer, value_.increment_number_2_weight)
    writer.name("increment_icon_1")
    nullableStringAdapter.toJson(writer, value_.increment_icon_1)
    writer.name("is_increment_icon_1_animate")
    nullableBooleanAdapter.toJson(writer, value_.is_increment_icon_1_animate)
    writer.name("increment_icon_2")
    nullableStringAdapter.toJson(writer, value_.increment_icon_2)
    writer.name("is_increment_icon_2_animate")
    nullableBooleanAdapter.toJson(writer, value_.is_increment_icon_2_animate)
    writer.name("link_url")
    nullableStringAdapter.toJson(writer, value_.link_url)
    writer.name("activity_id")
    // activity_id goes through the Long adapter, matching how fromJson reads it, so large ids are
    // not narrowed to Int.
    nullableLongAdapter.toJson(writer, value_.activity_id)
    // This closes the object opened at the start of the method, so the writer can accept a
    // following value.
    writer.endObject()
  }
}
