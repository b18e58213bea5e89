/*
 * Converts RelationUserInfoJson to and from JSON with Moshi. fromJson reads each known key through
 * a per-type delegate adapter and records in a bitmask which of the seven keys appeared. If every
 * key appeared, it calls the primary constructor; otherwise it uses Kotlin's default-argument
 * constructor, found once by reflection and cached. toJson writes all seven keys in fixed order.
 * The option order, the mask bits and the constructor parameter order must stay aligned.
 */
package com.global.live.json.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RelationUserInfoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<RelationUserInfoJson>() {
  /**
   * selectName returns an index into this list, and in fromJson each index i owns mask bit i.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("member", "relation_name",
      "relation_type", "avatar_frame", "mine_avatar_frame", "days", "level")

  private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
      moshi.adapter(MemberJson::class.java, emptySet(), "member")

  /**
   * Shared by the three String fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "relation_name")

  /**
   * Uses the boxed Integer type so a JSON null maps to null; relation_type and level both use this
   * adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "relation_type")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "days")

  /**
   * Default-argument constructor, looked up lazily; it is volatile so other threads see it, and if
   * two threads race, the lookup just runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<RelationUserInfoJson>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RelationUserInfoJson").append(')') }

  override fun fromJson(reader: JsonReader): RelationUserInfoJson {
    // All bits start set, meaning use the default. Each key read clears its bit, so an explicit
    // JSON null still counts as present.
    var localMask = -1
    var member: MemberJson? = null
    var relationName: String? = null
    var relationType: Int? = null
    var avatarFrame: String? = null
    var mineAvatarFrame: String? = null
    var days: Long? = null
    var level: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is skipped together with its value, so extra fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          member = nullableMemberJsonAdapter.fromJson(reader)
          // Example: clearing bit 0 turns -1 (0xffffffff) into 0xfffffffe.
          localMask = localMask and 0xfffffffeL.toInt()
        }
        1 -> {
          relationName = nullableStringAdapter.fromJson(reader)
          localMask = localMask and 0xfffffffdL.toInt()
        }
        2 -> {
          relationType = nullableIntAdapter.fromJson(reader)
          localMask = localMask and 0xfffffffbL.toInt()
        }
        3 -> {
          avatarFrame = nullableStringAdapter.fromJson(reader)
          localMask = localMask and 0xfffffff7L.toInt()
        }
        4 -> {
          mineAvatarFrame = nullableStringAdapter.fromJson(reader)
          localMask = localMask and 0xffffffefL.toInt()
        }
        5 -> {
          days = nullableLongAdapter.fromJson(reader)
          localMask = localMask and 0xffffffdfL.toInt()
        }
        6 -> {
          level = nullableIntAdapter.fromJson(reader)
          localMask = localMask and 0xffffffbfL.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has only the low seven bits clear, so every key was seen. JSON without "level"
    // leaves bit 6 set, giving 0xffffffc0, and takes the else branch.
    return if (localMask == 0xffffff80L.toInt()) {
      RelationUserInfoJson(
        member = member,
        relation_name = relationName,
        relation_type = relationType,
        avatar_frame = avatarFrame,
        mine_avatar_frame = mineAvatarFrame,
        days = days,
        level = level
      )
    } else {
      // Parameters are the seven fields, the Int mask and the marker; each set mask bit makes that
      // parameter take its default, which is null here.
      val localConstructorRef = constructorRef ?:
          RelationUserInfoJson::class.java.getDeclaredConstructor(MemberJson::class.java,
          String::class.java, Int::class.javaObjectType,  String::class.java, String::class.java,
          Long::class.javaObjectType, Int::class.javaObjectType, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructorRef.newInstance(
          member,
          relationName,
          relationType,
          avatarFrame,
          mineAvatarFrame,
          days,
          level, localMask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RelationUserInfoJson?) {
    // A null value is rejected, so callers who want null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its value is null, and the delegate adapters receive that
    // null unchanged.
    writer.name("member")
    nullableMemberJsonAdapter.toJson(writer, value_.member)
    writer.name("relation_name")
    nullableStringAdapter.toJson(writer, value_.relation_name)
    writer.name("relation_type")
    nullableIntAdapter.toJson(writer, value_.relation_type)
    writer.name("avatar_frame")
    nullableStringAdapter.toJson(writer, value_.avatar_frame)
    writer.name("mine_avatar_frame")
    nullableStringAdapter.toJson(writer, value_.mine_avatar_frame)
    writer.name("days")
    nullableLongAdapter.toJson(writer, value_.days)
    writer.name("level")
    nullableIntAdapter.toJson(writer, value_.level)
    writer.endObject()
  }
}
