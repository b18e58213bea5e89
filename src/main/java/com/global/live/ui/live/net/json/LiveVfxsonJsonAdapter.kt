/*
 * Converts LiveVfxson objects to and from JSON with Moshi, giving each field to a per-type adapter
 * that is built once in the constructor and shared. Reading walks the object once, matches each
 * key by its position in options, and clears bits in mask0 for the defaulted constructor
 * parameters it found. If all six were found, fromJson calls the primary constructor. Otherwise a
 * cached reflective constructor receives the mask and applies the declared defaults. Three
 * properties outside the constructor are then assigned through setBody on either path, and writing
 * emits all 24 keys in options order.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiveVfxsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveVfxson>() {
  /**
   * Key order matters: selectName returns the position of the key in this list, and the numbered
   * when branches in fromJson must match it, so inserting or reordering a key shifts every branch
   * after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "name",
      "type",
      "backpack_icon",
      "expire_status",
      "et",
      "wel_msg_map",
      "svg_url",
      "bg_url",
      "car_url",
      "big_car_url",
      "light_url",
      "avatar_url",
      "show_avatar",
      "time",
      "sound",
      "show_effect_avatar",
      "avatar_location",
      "svga_avatar_key",
      "show_join_bar",
      "profile_show",
      "hd_car_url",
      "avatar_index",
      "light_url_v2")

  /**
   * Each adapter is shared by every property of its type, and the name argument is only the first
   * such property; nullableStringAdapter, for example, also reads sound and all the URL fields.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "type")

  /**
   * Adapter for the primitive Int properties expire_status, et and time; fromJson turns a null
   * result from it into a JsonDataException that names the property.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "expire_status")

  private val nullableLanguageJsonAdapter: JsonAdapter<LanguageJson?> =
      moshi.adapter(LanguageJson::class.java, emptySet(), "wel_msg_map")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "show_avatar")

  private val nullableAvatarLocationJsonAdapter: JsonAdapter<AvatarLocationJson?> =
      moshi.adapter(AvatarLocationJson::class.java, emptySet(), "avatar_location")

  /**
   * Primitive boolean adapter used only for profile_show, which fromJson rejects when it reads
   * null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "profile_show")

  private val nullableLiveAvatarsIndexJsonAdapter: JsonAdapter<com.global.base.json.live.LiveAvatarsIndexJson?> =
      moshi.adapter(com.global.base.json.live.LiveAvatarsIndexJson::class.java, emptySet(), "avatar_index")

  @Volatile
  private var constructorRef: Constructor<LiveVfxson>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("LiveVfxson").append(')')
  }

  /**
   * Reads one JSON object into a LiveVfxson; input that is not an object fails in beginObject, and
   * a null for a primitive field throws.
   */
  override fun fromJson(reader: JsonReader): LiveVfxson {
    var id: Long? = null
    var name: String? = null
    var type: Int? = null
    var backpack_icon: String? = null
    // If the key is absent, this 0 still fills the primitive constructor slot, but its mask bit
    // stays set, so the defaults constructor uses the declared default instead.
    var expire_status: Int? = 0
    var et: Int? = 0
    var wel_msg_map: LanguageJson? = null
    var svg_url: String? = null
    var bg_url: String? = null
    var car_url: String? = null
    var big_car_url: String? = null
    var light_url: String? = null
    var avatar_url: String? = null
    var show_avatar: Boolean? = null
    var time: Int? = 0
    var sound: String? = null
    var show_effect_avatar: Boolean? = null
    var avatar_location: AvatarLocationJson? = null
    var svga_avatar_key: String? = null
    var show_join_bar: Boolean? = null
    var profile_show: Boolean? = false
    // Body properties, set after the constructor.
    var hd_car_url: String? = null
    var avatar_index: com.global.base.json.live.LiveAvatarsIndexJson? = null
    var light_url_v2: String? = null
    // A cleared bit marks a parameter with a default value that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key that is not in options, which sends it to the skip branch.
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> type = nullableIntAdapter.fromJson(reader)
        3 -> backpack_icon = nullableStringAdapter.fromJson(reader)
        4 -> {
          expire_status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expire_status", "expire_status", reader)
          // 0xffffffef clears bit 4 because expire_status is constructor parameter 4. The bits
          // used here (4, 5, 6, 14, 15, 20) follow the positions of the parameters that take
          // defaults.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          et = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("et", "et", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        // A JSON null still clears the bit, so an explicit null replaces the declared default
        // instead of falling back to it.
        6 -> {
          wel_msg_map = nullableLanguageJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> svg_url = nullableStringAdapter.fromJson(reader)
        8 -> bg_url = nullableStringAdapter.fromJson(reader)
        9 -> car_url = nullableStringAdapter.fromJson(reader)
        10 -> big_car_url = nullableStringAdapter.fromJson(reader)
        11 -> light_url = nullableStringAdapter.fromJson(reader)
        12 -> avatar_url = nullableStringAdapter.fromJson(reader)
        13 -> show_avatar = nullableBooleanAdapter.fromJson(reader)
        14 -> {
          time = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          sound = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> show_effect_avatar = nullableBooleanAdapter.fromJson(reader)
        17 -> avatar_location = nullableAvatarLocationJsonAdapter.fromJson(reader)
        18 -> svga_avatar_key = nullableStringAdapter.fromJson(reader)
        19 -> show_join_bar = nullableBooleanAdapter.fromJson(reader)
        20 -> {
          profile_show = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profile_show", "profile_show", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> hd_car_url = nullableStringAdapter.fromJson(reader)
        22 -> avatar_index = nullableLiveAvatarsIndexJsonAdapter.fromJson(reader)
        23 -> light_url_v2 = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Together these discard the key and its whole value, nested objects and arrays
          // included, and the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs after both construction paths and assigns all three properties even when their keys
    // were absent, so a missing key leaves that property null whatever its initial value in the
    // class.
    val setBody: (LiveVfxson) -> Unit = {
      it.hd_car_url = hd_car_url
      it.avatar_index = avatar_index
      it.light_url_v2 = light_url_v2
    }
    // 0xffef3f8f is all ones with bits 4, 5, 6, 14, 15 and 20 cleared. If only "sound" is missing,
    // mask0 is 0xffefbf8f with bit 15 still set, so the comparison fails and fromJson takes the
    // reflective path.
    if (mask0 == 0xffef3f8f.toInt()) {
      // Every parameter with a default value was present, call the constructor directly
      return LiveVfxson(
          id = id,
          name = name,
          type = type,
          backpack_icon = backpack_icon,
          expire_status = expire_status as Int,
          et = et as Int,
          wel_msg_map = wel_msg_map,
          svg_url = svg_url,
          bg_url = bg_url,
          car_url = car_url,
          big_car_url = big_car_url,
          light_url = light_url,
          avatar_url = avatar_url,
          show_avatar = show_avatar,
          time = time as Int,
          sound = sound,
          show_effect_avatar = show_effect_avatar,
          avatar_location = avatar_location,
          svga_avatar_key = svga_avatar_key,
          show_join_bar = show_join_bar,
          profile_show = profile_show as Boolean
      ).also(setBody)
    }
    // Otherwise go through the synthetic defaults constructor
    val localConstructor: Constructor<LiveVfxson> = this.constructorRef
        ?: LiveVfxson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
            String::class.java, Int::class.javaObjectType, String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, LanguageJson::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaObjectType,
            AvatarLocationJson::class.java, String::class.java, Boolean::class.javaObjectType,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the declared parameter order, then mask0, then null for the marker slot,
    // and reflection unboxes the Ints for the primitive slots. In the missing-sound case, bit 15
    // tells the constructor to use the default for sound and keep the other 20 values as read.
    return localConstructor.newInstance(
        id,
        name,
        type,
        backpack_icon,
        expire_status,
        et,
        wel_msg_map,
        svg_url,
        bg_url,
        car_url,
        big_car_url,
        light_url,
        avatar_url,
        show_avatar,
        time,
        sound,
        show_effect_avatar,
        avatar_location,
        svga_avatar_key,
        show_join_bar,
        profile_show,
        mask0,
        null
    ).also(setBody)
  }

  /**
   * Writes all 24 keys in options order. A null property goes through its nullable adapter, and
   * whether it shows in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: LiveVfxson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("backpack_icon")
    nullableStringAdapter.toJson(writer, value_.backpack_icon)
    writer.name("expire_status")
    intAdapter.toJson(writer, value_.expire_status)
    writer.name("et")
    intAdapter.toJson(writer, value_.et)
    writer.name("wel_msg_map")
    nullableLanguageJsonAdapter.toJson(writer, value_.wel_msg_map)
    writer.name("svg_url")
    nullableStringAdapter.toJson(writer, value_.svg_url)
    writer.name("bg_url")
    nullableStringAdapter.toJson(writer, value_.bg_url)
    writer.name("car_url")
    nullableStringAdapter.toJson(writer, value_.car_url)
    writer.name("big_car_url")
    nullableStringAdapter.toJson(writer, value_.big_car_url)
    writer.name("light_url")
    nullableStringAdapter.toJson(writer, value_.light_url)
    writer.name("avatar_url")
    nullableStringAdapter.toJson(writer, value_.avatar_url)
    writer.name("show_avatar")
    nullableBooleanAdapter.toJson(writer, value_.show_avatar)
    writer.name("time")
    intAdapter.toJson(writer, value_.time)
    writer.name("sound")
    nullableStringAdapter.toJson(writer, value_.sound)
    writer.name("show_effect_avatar")
    nullableBooleanAdapter.toJson(writer, value_.show_effect_avatar)
    writer.name("avatar_location")
    nullableAvatarLocationJsonAdapter.toJson(writer, value_.avatar_location)
    writer.name("svga_avatar_key")
    nullableStringAdapter.toJson(writer, value_.svga_avatar_key)
    writer.name("show_join_bar")
    nullableBooleanAdapter.toJson(writer, value_.show_join_bar)
    writer.name("profile_show")
    booleanAdapter.toJson(writer, value_.profile_show)
    writer.name("hd_car_url")
    nullableStringAdapter.toJson(writer, value_.hd_car_url)
    writer.name("avatar_index")
    nullableLiveAvatarsIndexJsonAdapter.toJson(writer, value_.avatar_index)
    writer.name("light_url_v2")
    nullableStringAdapter.toJson(writer, value_.light_url_v2)
    writer.endObject()
  }
}
