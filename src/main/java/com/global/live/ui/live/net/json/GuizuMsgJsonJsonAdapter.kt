/*
 * Reads and writes GuizuMsgJson with Moshi, matching ten JSON keys to properties by their index in
 * a shared options table. Reading stores each value in a local and clears a bit in a mask for each
 * defaulted property it sees. It then builds the object with the primary constructor when all of
 * those were seen, or otherwise with the Kotlin default-argument constructor, which it finds by
 * reflection and caches. Writing emits every key in a fixed order, giving each value to an adapter
 * for its type.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GuizuMsgJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GuizuMsgJson>() {
  /**
   * The position of each name is the index that selectName returns, so reordering these strings
   * would send values to the wrong branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("member", "name_map", "show_url",
      "show_url_map", "type", "sound", "show_effect_avatar", "avatar_location", "svga_avatar_key",
      "bg_url")

  private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> = moshi.adapter(MemberJson::class.java, emptySet(), "member")

  private val nullableLanguageJsonAdapter: JsonAdapter<LanguageJson?> = moshi.adapter(LanguageJson::class.java, emptySet(), "name_map")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "show_url")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "type")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "show_effect_avatar")

  private val nullableAvatarLocationJsonAdapter: JsonAdapter<AvatarLocationJson?> = moshi.adapter(AvatarLocationJson::class.java, emptySet(), "avatar_location")

  /**
   * Volatile so that a constructor cached by one thread is visible to others; if two threads race,
   * both do the same lookup and either result works.
   */
  @Volatile
  private var constructorRef: Constructor<GuizuMsgJson>? = null

  /**
   * Capacity 34 is the exact length of the text: 21 for the prefix, 12 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("GuizuMsgJson").append(')')
  }

  override fun fromJson(reader: JsonReader): GuizuMsgJson {
    var member: MemberJson? = null
    var name_map: LanguageJson? = null
    var show_url: String? = null
    var show_url_map: LanguageJson? = null
    var type: Int? = null
    var sound: String? = null
    var show_effect_avatar: Boolean? = null
    var avatar_location: AvatarLocationJson? = null
    var svga_avatar_key: String? = null
    var bg_url: String? = null
    // Each bit stands for one constructor parameter; starting at -1 marks all as missing, and a
    // branch clears its bit when its key appears.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          member = nullableMemberJsonAdapter.fromJson(reader)
          // -2 clears bit 0; the later branches clear bits 1 to 5 and bit 9. A repeated key simply
          // overwrites the earlier value.
          mask0 = mask0 and -2
        }
        1 -> {
          name_map = nullableLanguageJsonAdapter.fromJson(reader)
          mask0 = mask0 and -3
        }
        2 -> {
          show_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -5
        }
        3 -> {
          show_url_map = nullableLanguageJsonAdapter.fromJson(reader)
          mask0 = mask0 and -9
        }
        4 -> {
          type = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and -17
        }
        5 -> {
          sound = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -33
        }
        // These three parameters have no default, so no bit is cleared; if the key is absent, the
        // local stays null and is passed as null.
        6 -> { show_effect_avatar = nullableBooleanAdapter.fromJson(reader)
                }
        7 -> { avatar_location = nullableAvatarLocationJsonAdapter.fromJson(reader)
                }
        8 -> { svga_avatar_key = nullableStringAdapter.fromJson(reader)
                }
        9 -> {
          bg_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -513
        }
      }
    }
    reader.endObject()
    // -576 is -1 with bits 0 to 5 and bit 9 cleared (63 + 512 removed), so every defaulted key was
    // present.
    if (mask0 == -576) {
      @Suppress("UNCHECKED_CAST")
      return GuizuMsgJson(
        member = member,
        name_map = name_map,
        show_url = show_url,
        show_url_map = show_url_map,
        type = type,
        sound = sound,
        show_effect_avatar = show_effect_avatar,
        avatar_location = avatar_location,
        svga_avatar_key = svga_avatar_key,
        bg_url = bg_url
      )
    }
    // The synthetic constructor takes the ten values, then the mask and a marker; it is looked up
    // once and kept in constructorRef.
    val localConstructor: Constructor<GuizuMsgJson> = this.constructorRef ?:
        GuizuMsgJson::class.java.getDeclaredConstructor(MemberJson::class.java,
        LanguageJson::class.java, String::class.java, LanguageJson::class.java,
        Int::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
        AvatarLocationJson::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: if only bg_url was absent, mask0 is -576 + 512 = -64, so bit 9 stays set and bg_url
    // gets its declared default; the trailing null fills the marker.
    return localConstructor.newInstance(member, name_map, show_url, show_url_map, type, sound,
        show_effect_avatar, avatar_location, svga_avatar_key, bg_url, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: GuizuMsgJson?) {
    if (value_ == null) {
      // A null root value is rejected here; to write null, callers must wrap this adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("member")
    nullableMemberJsonAdapter.toJson(writer, value_.member)
    writer.name("name_map")
    nullableLanguageJsonAdapter.toJson(writer, value_.name_map)
    writer.name("show_url")
    nullableStringAdapter.toJson(writer, value_.show_url)
    writer.name("show_url_map")
    nullableLanguageJsonAdapter.toJson(writer, value_.show_url_map)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("sound")
    nullableStringAdapter.toJson(writer, value_.sound)
    writer.name("show_effect_avatar")
    nullableBooleanAdapter.toJson(writer, value_.show_effect_avatar)
    writer.name("avatar_location")
    nullableAvatarLocationJsonAdapter.toJson(writer, value_.avatar_location)
    writer.name("svga_avatar_key")
    nullableStringAdapter.toJson(writer, value_.svga_avatar_key)
    writer.name("bg_url")
    nullableStringAdapter.toJson(writer, value_.bg_url)
    writer.endObject()
  }
}
