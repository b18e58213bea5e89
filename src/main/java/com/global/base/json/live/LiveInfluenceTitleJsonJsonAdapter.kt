/*
 * Converts LiveInfluenceTitleJson to and from JSON objects with Moshi, covering seventeen fields
 * under fixed snake_case names. Reading walks the object once: each name is matched against a
 * prebuilt options table, its value goes to a nullable adapter for its type, and one bit of a mask
 * is cleared for each field seen. If every field appeared, the primary constructor is called
 * directly. Otherwise a defaults constructor is found once by reflection, cached, and given the
 * mask so that absent fields take their declared defaults. Writing emits every name in the same
 * order as the table.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.ArrayList

class LiveInfluenceTitleJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveInfluenceTitleJson>() {
  /**
   * The position of each name here is the index selectName returns in fromJson, so this order must
   * match the when branches and the mask bits; inserting a name shifts every later index and bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "title",
      "backpack_icon", "medal_icon", "medal_ani_webp", "plate_left", "plate_middle",
      "plate_right", "plate_right_icon", "plate_right_ani_webp", "expire_status",
      "expire_duration", "et", "effect_area", "custom_type", "text_color")

  /**
   * Shared by id, expire_duration, et and custom_type, so one adapter instance serves all four
   * Long fields.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Shared by all eleven String fields, from name through effect_area.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "expire_status")

  /**
   * Built from a parameterized ArrayList<String> type so the element type is known when decoding
   * the text_color array.
   */
  private val nullableArrayListOfStringAdapter: JsonAdapter<ArrayList<String>?> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, String::class.java),
      emptySet(), "text_color")

  /**
   * Volatile so that a constructor cached by one thread is seen by others; if two threads race,
   * both simply repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LiveInfluenceTitleJson>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("LiveInfluenceTitleJson").append(')')
    }

  override fun fromJson(reader: JsonReader): LiveInfluenceTitleJson {
    // All 32 bits start set, and reading field i clears bit i; for example, "id" (index 0) ANDs
    // with 0xfffffffe and clears bit 0.
    var mask0 = -1
    reader.beginObject()
    var id: Long? = null
    var name: String? = null
    var title: String? = null
    var backpack_icon: String? = null
    var medal_icon: String? = null
    var medal_ani_webp: String? = null
    var plate_left: String? = null
    var plate_middle: String? = null
    var plate_right: String? = null
    var plate_right_icon: String? = null
    var plate_right_ani_webp: String? = null
    var expire_status: Int? = null
    var expire_duration: Long? = null
    var et: Long? = null
    var effect_area: String? = null
    var custom_type: Long? = null
    var text_color: ArrayList<String>? = null
    // A repeated name overwrites the earlier value, and its bit stays cleared.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          backpack_icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          medal_icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          medal_ani_webp = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          plate_left = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          plate_middle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          plate_right = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          plate_right_icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          plate_right_ani_webp = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          expire_status = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          expire_duration = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          et = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          effect_area = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          custom_type = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          text_color = nullableArrayListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, since hasNext has just returned false.
    reader.endObject()
    // 0xfffe0000 has its low 17 bits clear, so this matches only when all seventeen names were
    // read, even if their values were null. If text_color is missing, bit 16 stays set, mask0 is
    // 0xffff0000, and the reflective branch runs.
    if (mask0 == 0xfffe0000.toInt()) {
      return LiveInfluenceTitleJson(
          id = id,
          name = name,
          title = title,
          backpack_icon = backpack_icon,
          medal_icon = medal_icon,
          medal_ani_webp = medal_ani_webp,
          plate_left = plate_left,
          plate_middle = plate_middle,
          plate_right = plate_right,
          plate_right_icon = plate_right_icon,
          plate_right_ani_webp = plate_right_ani_webp,
          expire_status = expire_status,
          expire_duration = expire_duration,
          et = et,
          effect_area = effect_area,
          custom_type = custom_type,
          text_color = text_color
      )
    } else {
      // The parameter list is the seventeen property types, followed by an Int for the mask and
      // the marker type. This is the shape of the synthetic constructor Kotlin emits for default
      // arguments. The lookup happens only on the first partial object and is reused afterwards.
      val localConstructor: Constructor<LiveInfluenceTitleJson> = this.constructorRef ?:
          LiveInfluenceTitleJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType,
          Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
          Long::class.javaObjectType, ArrayList::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A set bit in mask0 makes that constructor use the parameter's default instead of the null
      // passed here. The trailing null fills the marker slot.
      return localConstructor.newInstance(
          id,
          name,
          title,
          backpack_icon,
          medal_icon,
          medal_ani_webp,
          plate_left,
          plate_middle,
          plate_right,
          plate_right_icon,
          plate_right_ani_webp,
          expire_status,
          expire_duration,
          et,
          effect_area,
          custom_type,
          text_color,
          mask0,
          null
      )
    }
  }

  /**
   * The parameter is nullable only to match JsonAdapter; a null value throws here, so callers that
   * need to write null must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: LiveInfluenceTitleJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written in the options order whatever its value. Null properties are handed to
    // the per-type adapters, so what appears for them depends on the writer's null settings.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("backpack_icon")
    nullableStringAdapter.toJson(writer, value_.backpack_icon)
    writer.name("medal_icon")
    nullableStringAdapter.toJson(writer, value_.medal_icon)
    writer.name("medal_ani_webp")
    nullableStringAdapter.toJson(writer, value_.medal_ani_webp)
    writer.name("plate_left")
    nullableStringAdapter.toJson(writer, value_.plate_left)
    writer.name("plate_middle")
    nullableStringAdapter.toJson(writer, value_.plate_middle)
    writer.name("plate_right")
    nullableStringAdapter.toJson(writer, value_.plate_right)
    writer.name("plate_right_icon")
    nullableStringAdapter.toJson(writer, value_.plate_right_icon)
    writer.name("plate_right_ani_webp")
    nullableStringAdapter.toJson(writer, value_.plate_right_ani_webp)
    writer.name("expire_status")
    nullableIntAdapter.toJson(writer, value_.expire_status)
    writer.name("expire_duration")
    nullableLongAdapter.toJson(writer, value_.expire_duration)
    writer.name("et")
    nullableLongAdapter.toJson(writer, value_.et)
    writer.name("effect_area")
    nullableStringAdapter.toJson(writer, value_.effect_area)
    writer.name("custom_type")
    nullableLongAdapter.toJson(writer, value_.custom_type)
    writer.name("text_color")
    nullableArrayListOfStringAdapter.toJson(writer, value_.text_color)
    writer.endObject()
  }
}
