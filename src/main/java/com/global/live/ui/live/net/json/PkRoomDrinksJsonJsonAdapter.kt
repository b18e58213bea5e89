/*
 * Converts between JSON objects and PkRoomDrinksJson with Moshi, keyed by the six names in
 * options. Reading walks the object once and hands each known key to the adapter for its type. It
 * records in a bit mask which keys were seen and skips unknown keys. When all six keys were seen
 * the ordinary constructor builds the result; otherwise a reflective constructor that takes the
 * mask leaves the missing fields to the constructor's defaults. Writing emits the same six keys in
 * a fixed order through the same adapters.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PkRoomDrinksJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PkRoomDrinksJson>() {
  /**
   * Order matters: selectName returns an index into this list, and the when branches and mask bits
   * follow that index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "is_me",
      "diff_score", "drinks_user", "content")

  /**
   * One adapter serves id, type and diff_score.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_me")

  private val nullablePkRoomMemberJsonAdapter: JsonAdapter<PkRoomMemberJson?> =
      moshi.adapter(PkRoomMemberJson::class.java, emptySet(), "drinks_user")

  private val nullableLanguageJsonAdapter: JsonAdapter<LanguageJson?> =
      moshi.adapter(LanguageJson::class.java, emptySet(), "content")

  /**
   * Looked up on the first read that misses a key and reused afterwards; volatile so other threads
   * see the stored value.
   */
  @Volatile
  private var constructorRef: Constructor<PkRoomDrinksJson>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PkRoomDrinksJson").append(')')
  }

  override fun fromJson(reader: JsonReader): PkRoomDrinksJson {
    var id: Int? = null
    var type: Int? = null
    var is_me: Boolean? = null
    var diff_score: Int? = null
    var drinks_user: PkRoomMemberJson? = null
    var content: LanguageJson? = null
    // Starts with all bits set, and reading key n clears bit n. This happens even when the value
    // is JSON null, so an explicit null counts as present.
    var mask = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          type = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          is_me = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          diff_score = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          drinks_user = nullablePkRoomMemberJsonAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          content = nullableLanguageJsonAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the low six bits cleared means every key appeared. Example: a body with just id and
    // type leaves mask 0xfffffffc, so the else branch runs and the other four fields get
    // constructor defaults.
    return if (mask == 0xffffffc0.toInt()) {
      PkRoomDrinksJson(
        id = id,
        type = type,
        is_me = is_me,
        diff_score = diff_score,
        drinks_user = drinks_user,
        content = content
      )
    } else {
      // The parameter list is the six fields plus an int mask and a marker, matching the arguments
      // passed to newInstance below.
      val localConstructor: Constructor<PkRoomDrinksJson> = this.constructorRef ?:
          PkRoomDrinksJson::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType,
          PkRoomMemberJson::class.java, LanguageJson::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
        id,
        type,
        is_me,
        diff_score,
        drinks_user,
        content,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PkRoomDrinksJson?) {
    // Callers that need null output must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are still named here; whether they reach the output depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("is_me")
    nullableBooleanAdapter.toJson(writer, value_.is_me)
    writer.name("diff_score")
    nullableIntAdapter.toJson(writer, value_.diff_score)
    writer.name("drinks_user")
    nullablePkRoomMemberJsonAdapter.toJson(writer, value_.drinks_user)
    writer.name("content")
    nullableLanguageJsonAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
