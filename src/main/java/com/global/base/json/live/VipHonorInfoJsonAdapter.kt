/*
 * Converts VipHonorInfo to and from JSON objects with Moshi. Reading records in a bit mask which
 * fields appeared, and the mask chooses between the plain constructor and a reflective defaults
 * constructor. Writing emits all four names in a fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NAME_SHADOWING", "DEPRECATION")
class VipHonorInfoJsonAdapter(moshi: Moshi) : JsonAdapter<VipHonorInfo>() {
  /**
   * The index that selectName returns for each name picks the when branch below and the mask bit
   * that branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("level", "level_img",
      "background", "time")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "level")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "level_img")

  /**
   * Found by reflection on the first read that lacks a field, then reused for later reads.
   */
  @Volatile
  private var constructorRef: Constructor<VipHonorInfo>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("VipHonorInfo").append(')') }

  override fun fromJson(reader: JsonReader): VipHonorInfo {
    var level: Int? = null
    var level_img: String? = null
    var background: String? = null
    var time: String? = null
    // All bits start set: bit 0 is level, bit 1 level_img, bit 2 background and bit 3 time. A bit
    // is cleared once its name is read, even when the value is null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          level = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          level_img = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          background = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          time = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the low four bits cleared means every field was present, so the plain constructor can
    // take the values as read.
    if (mask == 0xfffffff0.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return VipHonorInfo(
        level = level,
        level_img = level_img,
        background = background,
        time = time
      )
    } else {
      // Example: {"level":3} leaves mask 0xfffffffe, so the set bits 1 to 3 make the defaults
      // constructor give the other three fields their null defaults. The trailing null fills the
      // marker parameter.
      val localConstructor = constructorRef ?:
          VipHonorInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(
          level,
          level_img,
          background,
          time,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: VipHonorInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("level")
    nullableIntAdapter.toJson(writer, value_.level)
    writer.name("level_img")
    nullableStringAdapter.toJson(writer, value_.level_img)
    writer.name("background")
    nullableStringAdapter.toJson(writer, value_.background)
    writer.name("time")
    nullableStringAdapter.toJson(writer, value_.time)
    writer.endObject()
  }
}
