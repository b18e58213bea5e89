/*
 * Reads and writes VoteCandidateInfoJson through Moshi, mapping the JSON keys mid, nickname,
 * avatar, vote_cnt and rank to the constructor parameters of the same names. fromJson walks the
 * object once, storing each matched value and clearing that field's bit in an int mask. A full
 * read goes straight to the public constructor, while a partial read goes through a reflective
 * defaults constructor cached in constructorRef. toJson writes the five keys back in a fixed
 * order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VoteCandidateInfoJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<VoteCandidateInfoJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mid", "nickname", "avatar",
      "vote_cnt", "rank")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "mid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nickname")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "vote_cnt")

  @Volatile
  private var constructorRef: Constructor<VoteCandidateInfoJson>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("VoteCandidateInfoJson").append(')') }

  override fun fromJson(reader: JsonReader): VoteCandidateInfoJson {
    // Starts with every bit set, and each key read clears its own bit (bit 0 for mid up to bit 4
    // for rank), so a bit still set later means that key was absent; an explicit JSON null still
    // clears the bit.
    var mask = -1
    reader.beginObject()

    var mid: Long? = null
    var nickname: String? = null
    var avatar: String? = null
    var vote_cnt: Int? = null
    var rank: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          mid = nullableLongAdapter.fromJson(reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          nickname = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          avatar = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          vote_cnt = nullableIntAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          rank = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with bits 0 to 4 cleared, meaning all five keys were present; an object
    // with only mid and rank leaves the mask at 0xffffffee and falls through.
    if (mask == 0xffffffe0.toInt()) {
      return VoteCandidateInfoJson(
          mid = mid, nickname = nickname, avatar = avatar, vote_cnt = vote_cnt, rank = rank)
    }
    // The defaults constructor takes the same parameters plus the mask, whose set bits choose each
    // parameter's default, and a marker; it is looked up once and kept in the volatile field, so
    // concurrent first calls may both look it up but store equal constructors.
    val constructorRef = this.constructorRef ?: VoteCandidateInfoJson::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return constructorRef.newInstance(mid, nickname, avatar, vote_cnt, rank, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: VoteCandidateInfoJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mid")
    nullableLongAdapter.toJson(writer, value_.mid)
    writer.name("nickname")
    nullableStringAdapter.toJson(writer, value_.nickname)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value_.avatar)
    writer.name("vote_cnt")
    nullableIntAdapter.toJson(writer, value_.vote_cnt)
    writer.name("rank")
    nullableStringAdapter.toJson(writer, value_.rank)
    writer.endObject()
  }
}
