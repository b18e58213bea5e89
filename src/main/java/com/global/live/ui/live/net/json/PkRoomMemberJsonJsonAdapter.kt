/*
 * Converts PkRoomMemberJson to and from a JSON object with the keys mid, avatar, mvp, name, rank,
 * score and frame. Each value is handed to a nullable adapter taken from the Moshi instance when
 * this adapter is built. fromJson reads the keys in any order into locals and marks in a bitmask
 * which keys were present. It then builds the object through the plain constructor when all keys
 * were seen, or otherwise through a defaults constructor found by reflection and cached in
 * constructorRef. toJson writes all seven keys in a fixed order.
 */
package com.global.live.ui.live.net.json

import com.global.live.api.push.URLStruct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PkRoomMemberJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PkRoomMemberJson>() {
  /**
   * selectName returns a key's position in this list, so the when branches 0 to 6 and their mask
   * bits must stay in step with it; a new key needs its own branch and bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mid", "avatar", "mvp", "name",
      "rank", "score", "frame")

  /**
   * Reused for score as well, since both are nullable Long values.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "mid")

  private val nullableURLStructAdapter: JsonAdapter<URLStruct?> =
      moshi.adapter(URLStruct::class.java, emptySet(), "avatar")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "mvp")

  /**
   * Reused for frame as well.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rank")

  @Volatile
  private var constructorRef: Constructor<PkRoomMemberJson>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PkRoomMemberJson").append(')') }

  override fun fromJson(reader: JsonReader): PkRoomMemberJson {
    var mid: Long? = null
    var avatar: URLStruct? = null
    var mvp: Boolean? = null
    var name: String? = null
    var rank: Int? = null
    var score: Long? = null
    var frame: String? = null
    // Starts with every bit set, and each key seen clears its own bit (mid is bit 0, frame is bit
    // 6), so a bit still set means that key was absent. A JSON null still counts as present, and a
    // repeated key only overwrites the local.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          mid = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          avatar = nullableURLStructAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          mvp = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          rank = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          score = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          frame = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all seven low bits leaves 0xffffff80. For example, a body with only mid and name
    // clears bits 0 and 3, giving 0xfffffff6, which takes the reflective path.
    return if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PkRoomMemberJson(
        mid = mid,
        avatar = avatar,
        mvp = mvp,
        name = name,
        rank = rank,
        score = score,
        frame = frame
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<PkRoomMemberJson> = this.constructorRef ?:
          PkRoomMemberJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          URLStruct::class.java, Boolean::class.javaObjectType, String::class.java,
          Int::class.javaObjectType, Long::class.javaObjectType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // The mask tells the defaults constructor which parameters to replace with their declared
      // defaults, all null here, and the trailing null fills the marker parameter.
      localConstructor.newInstance(mid, avatar, mvp, name, rank, score, frame, mask0, null)
    }
  }

  /**
   * A null object is rejected rather than written; null fields go to the nested adapters, and
   * whether they appear in the output follows the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: PkRoomMemberJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mid")
    nullableLongAdapter.toJson(writer, value.mid)
    writer.name("avatar")
    nullableURLStructAdapter.toJson(writer, value.avatar)
    writer.name("mvp")
    nullableBooleanAdapter.toJson(writer, value.mvp)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("rank")
    nullableIntAdapter.toJson(writer, value.rank)
    writer.name("score")
    nullableLongAdapter.toJson(writer, value.score)
    writer.name("frame")
    nullableStringAdapter.toJson(writer, value.frame)
    writer.endObject()
  }
}
