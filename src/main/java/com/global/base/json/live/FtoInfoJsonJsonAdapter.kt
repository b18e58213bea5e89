/*
 * Reads and writes FtoInfoJson with Moshi, sharing one nullable adapter per value type across
 * fields. fromJson clears one bit of a mask for each key it reads. If all seven keys were present,
 * it calls the primary constructor. Otherwise it calls the defaults constructor through reflection
 * and passes the mask, so absent fields take their declared defaults. That constructor is looked
 * up once and cached in constructorRef, and toJson always writes all seven keys.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FtoInfoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<FtoInfoJson>() {
  /**
   * Positions 0 to 6 here match the when branches and the mask bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("has_bind", "mat_id", "view_url",
      "jump_url", "blue_mid", "red_mid", "if_start_time")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "has_bind")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "mat_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "view_url")

  /**
   * Volatile so that a constructor cached by one thread is visible to others. A race at worst
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FtoInfoJson>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("FtoInfoJson").append(')') }

  override fun fromJson(reader: JsonReader): FtoInfoJson {
    // All bits start set. Bit i is cleared when key i is read, so a bit still set marks a
    // parameter whose default applies.
    var mask = -1
    reader.beginObject()
    var has_bind: Boolean? = null
    var mat_id: Long? = null
    var view_url: String? = null
    var jump_url: String? = null
    var blue_mid: Long? = null
    var red_mid: Long? = null
    var if_start_time: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          has_bind = this.nullableBooleanAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, because the key was present.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          mat_id = this.nullableLongAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          view_url = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          jump_url = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          blue_mid = this.nullableLongAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          red_mid = this.nullableLongAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          if_start_time = this.nullableLongAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 is the mask with exactly the low seven bits cleared. For example, if only
    // has_bind and view_url arrive, the mask is 0xfffffffa, so the reflective branch runs.
    if (mask == 0xffffff80.toInt()) {
      // All parameters
      return FtoInfoJson(
        has_bind = has_bind,
        mat_id = mat_id,
        view_url = view_url,
        jump_url = jump_url,
        blue_mid = blue_mid,
        red_mid = red_mid,
        if_start_time = if_start_time
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor marked with DefaultConstructorMarker
      @Suppress("UNCHECKED_CAST") var localConstructor = this.constructorRef
      if (localConstructor == null) {
        // The parameter types are the seven field types, followed by an Int for the mask and the
        // marker type. This matches the synthetic constructor Kotlin emits for classes with
        // default arguments.
        localConstructor = FtoInfoJson::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Long::class.javaObjectType, String::class.java, String::class.java, Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The trailing null fills the marker slot. For each parameter whose mask bit is still set,
      // the defaults constructor ignores the passed value and uses the declared default.
      return localConstructor.newInstance(has_bind, mat_id, view_url, jump_url, blue_mid, red_mid, if_start_time, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: FtoInfoJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("has_bind")
    this.nullableBooleanAdapter.toJson(writer, value.has_bind)
    writer.name("mat_id")
    this.nullableLongAdapter.toJson(writer, value.mat_id)
    writer.name("view_url")
    this.nullableStringAdapter.toJson(writer, value.view_url)
    writer.name("jump_url")
    this.nullableStringAdapter.toJson(writer, value.jump_url)
    writer.name("blue_mid")
    this.nullableLongAdapter.toJson(writer, value.blue_mid)
    writer.name("red_mid")
    this.nullableLongAdapter.toJson(writer, value.red_mid)
    writer.name("if_start_time")
    this.nullableLongAdapter.toJson(writer, value.if_start_time)
    writer.endObject()
  }
}
