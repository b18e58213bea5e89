/*
 * Converts JSON objects to and from InviteGameJson with Moshi, using one delegate adapter per
 * field type that is resolved once from the Moshi instance at construction. fromJson accepts the
 * keys in any order and clears one bit of mask0 for each known key it reads. When all five keys
 * were read, it calls the primary constructor directly. Otherwise it calls the Kotlin defaults
 * constructor, which it finds by reflection and caches in constructorRef, so absent keys take
 * their declared defaults. toJson writes all five keys in a fixed order.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InviteGameJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InviteGameJson>() {
  /**
   * The index order here matches the branch numbers in fromJson: selectName returns 0 for
   * from_user through 4 for nums, or -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("from_user", "game_id",
      "round_id", "game_name", "nums")

  private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
      moshi.adapter(MemberJson::class.java, emptySet(), "from_user")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "game_id")

  /**
   * Shared by round_id and nums, since both are non-null Long fields.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "round_id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "game_name")

  @Volatile
  private var constructorRef: Constructor<InviteGameJson>? = null

  /**
   * The capacity 36 is the exact length of the result: 21 characters of prefix, 14 for the type
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("InviteGameJson").append(')') }

  override fun fromJson(reader: JsonReader): InviteGameJson {
    var from_user: MemberJson? = null
    // These starting values only fill the slots of keys that never appear; the defaults
    // constructor ignores them because their mask bits stay set.
    var game_id: Int? = 0
    var round_id: Long? = 0L
    var game_name: String? = null
    var nums: Long? = 0L
    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value and clears the same bit again, so the last
      // occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
          // from_user
          from_user = nullableMemberJsonAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          // game_id
          game_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("game_id",
              "game_id", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          // round_id
          round_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("round_id",
              "round_id", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          // game_name
          game_name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          // nums
          nums = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nums", "nums",
              reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with bits 0 to 4 cleared, meaning all five keys were read. With only
    // game_id read, mask0 is 0xfffffffd and the reflective path runs.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      InviteGameJson(
          from_user = from_user,
          game_id = game_id!!,
          round_id = round_id!!,
          game_name = game_name,
          nums = nums!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      val localConstructor = this.constructorRef ?:
          InviteGameJson::class.java.getDeclaredConstructor(MemberJson::class.java,
          Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The arguments follow the looked-up signature: the five fields, then mask0, whose set bits
      // tell the constructor which parameters to replace with defaults, then null in the marker
      // slot.
      localConstructor.newInstance(
          from_user,
          game_id,
          round_id,
          game_name,
          nums,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: InviteGameJson?) {
    // Null is rejected here; an adapter wrapped with nullSafe() handles null before this method is
    // reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from_user")
    nullableMemberJsonAdapter.toJson(writer, value_.from_user)
    writer.name("game_id")
    intAdapter.toJson(writer, value_.game_id)
    writer.name("round_id")
    longAdapter.toJson(writer, value_.round_id)
    writer.name("game_name")
    nullableStringAdapter.toJson(writer, value_.game_name)
    writer.name("nums")
    longAdapter.toJson(writer, value_.nums)
    writer.endObject()
  }
}
