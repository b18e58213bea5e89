/*
 * Converts GetRoomVoteInfoJson to and from JSON with Moshi. fromJson walks the object's keys,
 * matches each against a fixed name table, and reads it with a per-type delegate adapter, clearing
 * one mask bit for every key it sees. When all fourteen keys were seen it calls the primary
 * constructor; otherwise it passes the mask to a reflected defaults constructor, cached in a
 * volatile field. toJson writes the same fourteen names in the same order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GetRoomVoteInfoJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetRoomVoteInfoJson>() {
  /**
   * Key order here fixes the indexes selectName returns, which the when branches and the mask bit
   * positions in fromJson rely on; reordering one without the others misassigns values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vote_id", "title", "status",
      "end_timestamp", "vote_method", "gift_id", "gift_points", "gift_icon", "choice_type",
      "candidates", "my_votes", "my_voted_mids", "has_end_permission", "rules_url")

  /**
   * The boxed Long type lets a JSON null become a Kotlin null; this one adapter is shared by
   * vote_id, end_timestamp, gift_id and gift_points, and the trailing name is just the first
   * property that uses it.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "vote_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  /**
   * Reads candidates as a List of VoteCandidateInfoJson, handing each element to whatever adapter
   * Moshi resolves for that class.
   */
  private val nullableListOfNullableVoteCandidateInfoJsonAdapter:
      JsonAdapter<List<VoteCandidateInfoJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VoteCandidateInfoJson::class.java),
      emptySet(), "candidates")

  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "my_voted_mids")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "has_end_permission")

  /**
   * Filled on the first fromJson call that lacks some key; volatile so other threads see the
   * stored constructor, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GetRoomVoteInfoJson>? = null

  /**
   * Capacity 41 matches the built text exactly: 21 characters for the prefix, 19 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GetRoomVoteInfoJson").append(')') }

  override fun fromJson(reader: JsonReader): GetRoomVoteInfoJson {
    var vote_id: Long? = null
    var title: String? = null
    var status: Int? = null
    var end_timestamp: Long? = null
    var vote_method: Int? = null
    var gift_id: Long? = null
    var gift_points: Long? = null
    var gift_icon: String? = null
    var choice_type: Int? = null
    var candidates: List<VoteCandidateInfoJson>? = null
    var my_votes: Int? = null
    var my_voted_mids: List<Int>? = null
    var has_end_permission: Boolean? = null
    var rules_url: String? = null
    // Starts with all 32 bits set; reading the key at option index i clears bit i, so bits still
    // set among 0..13 mark properties absent from the JSON. A key given as explicit null still
    // clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields don't fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          vote_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          status = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          end_timestamp = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          vote_method = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          gift_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          gift_points = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          gift_icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          choice_type = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          candidates = nullableListOfNullableVoteCandidateInfoJsonAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          my_votes = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          my_voted_mids = nullableListOfIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          has_end_permission = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          rules_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xffffc000 is -1 with bits 0 to 13 cleared, meaning every key appeared. For example, JSON
    // holding only vote_id and title leaves mask0 at 0xfffffffc, so the else branch runs.
    if (mask0 == 0xffffc000.toInt()) {
      return GetRoomVoteInfoJson(
        vote_id = vote_id,
        title = title,
        status = status,
        end_timestamp = end_timestamp,
        vote_method = vote_method,
        gift_id = gift_id,
        gift_points = gift_points,
        gift_icon = gift_icon,
        choice_type = choice_type,
        candidates = candidates,
        my_votes = my_votes,
        my_voted_mids = my_voted_mids,
        has_end_permission = has_end_permission,
        rules_url = rules_url
      )
    } else {
      val localConstructorRef = constructorRef
      // Looks up the constructor taking the fourteen properties plus an Int mask and a marker
      // parameter, and stores it so later calls reuse the cached copy.
      val constructorRef: Constructor<GetRoomVoteInfoJson> =
          localConstructorRef ?: GetRoomVoteInfoJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, Int::class.javaObjectType, Long::class.javaObjectType,
          Int::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
          String::class.java, Int::class.javaObjectType, List::class.java, Int::class.javaObjectType,
          List::class.java, Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells this constructor which arguments to replace with their declared defaults;
      // the trailing null fills the marker slot.
      return constructorRef.newInstance(vote_id, title, status, end_timestamp, vote_method, gift_id, gift_points, gift_icon, choice_type, candidates, my_votes, my_voted_mids, has_end_permission, rules_url, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetRoomVoteInfoJson?) {
    // A null top-level value is rejected; wrap this adapter with nullSafe() to accept it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes every property in data class order; null fields go through each adapter's null
    // handling, and a Moshi JsonWriter omits null-valued names unless serializeNulls is on.
    writer.beginObject()
    writer.name("vote_id")
    nullableLongAdapter.toJson(writer, value_.vote_id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("end_timestamp")
    nullableLongAdapter.toJson(writer, value_.end_timestamp)
    writer.name("vote_method")
    nullableIntAdapter.toJson(writer, value_.vote_method)
    writer.name("gift_id")
    nullableLongAdapter.toJson(writer, value_.gift_id)
    writer.name("gift_points")
    nullableLongAdapter.toJson(writer, value_.gift_points)
    writer.name("gift_icon")
    nullableStringAdapter.toJson(writer, value_.gift_icon)
    writer.name("choice_type")
    nullableIntAdapter.toJson(writer, value_.choice_type)
    writer.name("candidates")
    nullableListOfNullableVoteCandidateInfoJsonAdapter.toJson(writer, value_.candidates)
    writer.name("my_votes")
    nullableIntAdapter.toJson(writer, value_.my_votes)
    writer.name("my_voted_mids")
    nullableListOfIntAdapter.toJson(writer, value_.my_voted_mids)
    writer.name("has_end_permission")
    nullableBooleanAdapter.toJson(writer, value_.has_end_permission)
    writer.name("rules_url")
    nullableStringAdapter.toJson(writer, value_.rules_url)
    writer.endObject()
  }
}
