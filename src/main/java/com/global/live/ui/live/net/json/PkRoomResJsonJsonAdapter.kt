/*
 * Reads and writes PkRoomResJson as a JSON object using Moshi. Each field type gets one delegate
 * adapter, and fields of the same type share it. fromJson matches each name to an index in
 * options, decodes the value and clears one bit of a mask for every field it sees. When all
 * thirteen fields were seen it calls the constructor directly. Otherwise it uses Kotlin's defaults
 * constructor, found by reflection and cached in constructorRef, and passes the mask so the
 * missing fields take their declared defaults. toJson always writes every field in one fixed
 * order.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PkRoomResJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PkRoomResJson>() {
  /**
   * The position of each name here is the index that selectName returns, so this order must match
   * the branches 0 to 12 in fromJson and the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "res", "rank",
      "reward_ids", "score", "t_score", "color", "before_pk_level", "after_pk_level", "win_streak",
      "upgrade", "mvp_mid")

  /**
   * This one adapter serves all four Long fields: id, score, t_score and mvp_mid.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * This one adapter serves all four Int fields: type, res, color and win_streak.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "type")

  private val nullableListOfPkRoomMemberJsonAdapter: JsonAdapter<List<PkRoomMemberJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PkRoomMemberJson::class.java),
      emptySet(), "rank")

  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "reward_ids")

  /**
   * This one adapter serves both before_pk_level and after_pk_level.
   */
  private val nullablePkRoomLevelInfoAdapter: JsonAdapter<PkRoomLevelInfo?> =
      moshi.adapter(PkRoomLevelInfo::class.java, emptySet(), "before_pk_level")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "upgrade")

  /**
   * The defaults constructor is looked up lazily on first use. Two threads may both look it up,
   * but they find the same constructor, so storing either result is harmless.
   */
  @Volatile
  private var constructorRef: Constructor<PkRoomResJson>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PkRoomResJson").append(')') }

  override fun fromJson(reader: JsonReader): PkRoomResJson {
    var id: Long? = null
    var type: Int? = null
    var res: Int? = null
    var rank: List<PkRoomMemberJson>? = null
    var reward_ids: List<Long>? = null
    var score: Long? = null
    var t_score: Long? = null
    var color: Int? = null
    var before_pk_level: PkRoomLevelInfo? = null
    var after_pk_level: PkRoomLevelInfo? = null
    var win_streak: Int? = null
    var upgrade: Boolean? = null
    var mvp_mid: Long? = null
    // The mask starts with every bit set, and field index i clears bit i. For example, a "res" key
    // (index 2) ANDs the mask with 0xfffffffb, which clears bit 0x4. A key that appears twice
    // clears the same bit again, so the last value read wins.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          type = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          res = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          rank = nullableListOfPkRoomMemberJsonAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          reward_ids = nullableListOfLongAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          score = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          t_score = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          color = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          before_pk_level = nullablePkRoomLevelInfoAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          after_pk_level = nullablePkRoomLevelInfoAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          win_streak = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          upgrade = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          mvp_mid = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xffffefff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its whole value must be consumed, including any nested
          // object or array, so the next hasNext and selectName calls start at the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffe000 means the low thirteen bits are all cleared, so every key was present and no
    // defaults are needed. If only "id" appeared, the mask is 0xfffffffe, which fails this test
    // and falls through to the reflective path.
    if (mask == 0xffffe000.toInt()) {
      return PkRoomResJson(
          id = id,
          type = type,
          res = res,
          rank = rank,
          reward_ids = reward_ids,
          score = score,
          t_score = t_score,
          color = color,
          before_pk_level = before_pk_level,
          after_pk_level = after_pk_level,
          win_streak = win_streak,
          upgrade = upgrade,
          mvp_mid = mvp_mid
      )
    }
    // This is the synthetic constructor that Kotlin generates for default arguments. It takes the
    // thirteen fields, then an Int bitmask, then a marker parameter. A set bit tells it to ignore
    // the argument passed in that position and use the declared default instead.
    val localConstructor = this.constructorRef ?:
        PkRoomResJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
        Int::class.javaObjectType, Int::class.javaObjectType, List::class.java,
        List::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
        Int::class.javaObjectType, PkRoomLevelInfo::class.java, PkRoomLevelInfo::class.java,
        Int::class.javaObjectType, Boolean::class.javaObjectType, Long::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
        }
    // The mask passes the missing-field bits to the constructor. The final null fills the
    // DEFAULT_CONSTRUCTOR_MARKER slot.
    return localConstructor.newInstance(
        id,
        type,
        res,
        rank,
        reward_ids,
        score,
        t_score,
        color,
        before_pk_level,
        after_pk_level,
        win_streak,
        upgrade,
        mvp_mid,
        mask,
        null
    )
  }

  /**
   * A null value_ is rejected here; the message points to nullSafe(). Each field is written
   * through its shared delegate adapter in the same order as options.
   */
  override fun toJson(writer: JsonWriter, value_: PkRoomResJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("res")
    nullableIntAdapter.toJson(writer, value_.res)
    writer.name("rank")
    nullableListOfPkRoomMemberJsonAdapter.toJson(writer, value_.rank)
    writer.name("reward_ids")
    nullableListOfLongAdapter.toJson(writer, value_.reward_ids)
    writer.name("score")
    nullableLongAdapter.toJson(writer, value_.score)
    writer.name("t_score")
    nullableLongAdapter.toJson(writer, value_.t_score)
    writer.name("color")
    nullableIntAdapter.toJson(writer, value_.color)
    writer.name("before_pk_level")
    nullablePkRoomLevelInfoAdapter.toJson(writer, value_.before_pk_level)
    writer.name("after_pk_level")
    nullablePkRoomLevelInfoAdapter.toJson(writer, value_.after_pk_level)
    writer.name("win_streak")
    nullableIntAdapter.toJson(writer, value_.win_streak)
    writer.name("upgrade")
    nullableBooleanAdapter.toJson(writer, value_.upgrade)
    writer.name("mvp_mid")
    nullableLongAdapter.toJson(writer, value_.mvp_mid)
    writer.endObject()
  }
}
