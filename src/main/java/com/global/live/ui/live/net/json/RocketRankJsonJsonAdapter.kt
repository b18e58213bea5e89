/*
 * Converts RocketRankJson to and from JSON with Moshi, mapping the keys member, rank and score
 * through per-type delegate adapters. fromJson records in mask0 which of the three defaulted
 * parameters it saw. When all three were seen it uses the plain constructor; otherwise it calls
 * the reflective default-argument constructor cached in constructorRef. toJson writes the three
 * keys in a fixed order and rejects a null value.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RocketRankJsonJsonAdapter(moshi: Moshi) : JsonAdapter<RocketRankJson>() {
  /**
   * The selectName indices 0, 1 and 2 map to member, rank and score in the when of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("member", "rank", "score")

  private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
      moshi.adapter(MemberJson::class.java, emptySet(), "member")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rank")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "score")

  @Volatile
  private var constructorRef: Constructor<RocketRankJson>? = null

  override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("RocketRankJson").append(')') }

  override fun fromJson(reader: JsonReader): RocketRankJson {
    var member: MemberJson? = null
    var rank: Int? = null
    var score: Long? = null
    // Starts with all bits set. Each read clears one bit: member clears bit 0, rank bit 1 and
    // score bit 2. A repeated key keeps its last value and clears the same bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          member = nullableMemberJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          rank = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          score = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all three keys leaves -1 with its low three bits cleared, which is 0xfffffff8.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters, with defaults, are present.
      return RocketRankJson(
        member = member,
        rank = rank,
        score = score
      )
    }
    // We've got some absent parameters with default values. Look up the
    // constructor, creating it if necessary.
    val localConstructor: Constructor<RocketRankJson> = this.constructorRef ?:
        RocketRankJson::class.java.getDeclaredConstructor(
      MemberJson::class.java,
      Int::class.javaObjectType,
      Long::class.javaObjectType,
      Int::class.javaPrimitiveType,
      Util.DEFAULT_CONSTRUCTOR_MARKER
    ).also { this.constructorRef = it }
    // Example: if only rank is present, mask0 is 0xfffffffd. Bits 0 and 2 are still set, so the
    // constructor uses the defaults for member and score.
    return localConstructor.newInstance(
      /* member = */ member,
      /* rank = */ rank,
      /* score = */ score,
      /* mask = */ mask0,
      /* DefaultConstructorMarker = */ null
    )
  }

  override fun toJson(writer: JsonWriter, value_: RocketRankJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("member")
    nullableMemberJsonAdapter.toJson(writer, value_.member)
    writer.name("rank")
    nullableIntAdapter.toJson(writer, value_.rank)
    writer.name("score")
    nullableLongAdapter.toJson(writer, value_.score)
    writer.endObject()
  }
}
