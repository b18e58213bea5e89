/*
 * Reads and writes PkRoomMedicalBoxResJson as JSON through Moshi. fromJson matches each key
 * against options and decodes it with the Int, Boolean, PkRoomMemberJson or LanguageJson adapter.
 * It records the key's presence by clearing a bit in mask and skips unknown keys. If all eight
 * keys arrived, the primary constructor is used. Otherwise the mask goes to the cached Kotlin
 * defaults constructor, which fills missing properties with their null defaults. toJson emits the
 * eight properties in declaration order.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PkRoomMedicalBoxResJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<PkRoomMedicalBoxResJson>() {
  /**
   * The index of each name in this list is the number matched by the when branch in fromJson;
   * reordering one without the other sends values to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "is_me",
      "diff_score", "medical_user", "content", "res_content", "res")

  /**
   * Shared by id, type, diff_score and res.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_me")

  private val nullablePkRoomMemberJsonAdapter: JsonAdapter<PkRoomMemberJson?> =
      moshi.adapter(PkRoomMemberJson::class.java, emptySet(), "medical_user")

  /**
   * Shared by content and res_content; nested objects are decoded by whatever adapter Moshi
   * resolves for LanguageJson.
   */
  private val nullableLanguageJsonAdapter: JsonAdapter<LanguageJson?> =
      moshi.adapter(LanguageJson::class.java, emptySet(), "content")

  @Volatile
  private var constructorRef: Constructor<PkRoomMedicalBoxResJson>? = null

  /**
   * The capacity of 45 is the exact length: 21 for "GeneratedJsonAdapter(", 23 for
   * "PkRoomMedicalBoxResJson" and 1 for ")".
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PkRoomMedicalBoxResJson").append(')') }

  override fun fromJson(reader: JsonReader): PkRoomMedicalBoxResJson {
    var id: Int? = null
    var type: Int? = null
    var is_me: Boolean? = null
    var diff_score: Int? = null
    var medical_user: PkRoomMemberJson? = null
    var content: LanguageJson? = null
    var res_content: LanguageJson? = null
    var res: Int? = null
    // Bits 0 to 7 start set, one per property in options order. Each recognised key clears its
    // bit, even if its value is JSON null.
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
          medical_user = nullablePkRoomMemberJsonAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          content = nullableLanguageJsonAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          res_content = nullableLanguageJsonAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          res = nullableIntAdapter.fromJson(reader)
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
    // Clearing all eight bits leaves 0xffffff00. For example, a body with only id and res gives
    // mask 0xffffff7e, so the defaults constructor is used and the other six properties become
    // null.
    if (mask == 0xffffff00.toInt()) {
      // All parameters present, we can use the primary constructor
      return PkRoomMedicalBoxResJson(
          id,
          type,
          is_me,
          diff_score,
          medical_user,
          content,
          res_content,
          res
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    var localConstructor: Constructor<PkRoomMedicalBoxResJson>? = this.constructorRef
    if (localConstructor == null) {
      // One int mask suffices because there are fewer than 32 parameters; the last type is the
      // marker Kotlin appends to defaults constructors.
      localConstructor = PkRoomMedicalBoxResJson::class.java.getDeclaredConstructor(
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Boolean::class.javaObjectType,
          Int::class.javaObjectType,
          PkRoomMemberJson::class.java,
          LanguageJson::class.java,
          LanguageJson::class.java,
          Int::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      // Cached after the first object with missing keys, so later calls skip the reflective
      // lookup.
      this.constructorRef = localConstructor
    }
    return localConstructor.newInstance(
        id,
        type,
        is_me,
        diff_score,
        medical_user,
        content,
        res_content,
        res,
        mask,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PkRoomMedicalBoxResJson?) {
    // Throws rather than writing null; use nullSafe() when the value may be absent.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are still named here; the writer's serializeNulls setting decides whether
    // they appear in the output.
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("is_me")
    nullableBooleanAdapter.toJson(writer, value_.is_me)
    writer.name("diff_score")
    nullableIntAdapter.toJson(writer, value_.diff_score)
    writer.name("medical_user")
    nullablePkRoomMemberJsonAdapter.toJson(writer, value_.medical_user)
    writer.name("content")
    nullableLanguageJsonAdapter.toJson(writer, value_.content)
    writer.name("res_content")
    nullableLanguageJsonAdapter.toJson(writer, value_.res_content)
    writer.name("res")
    nullableIntAdapter.toJson(writer, value_.res)
    writer.endObject()
  }
}
