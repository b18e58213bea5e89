/*
 * Converts MemberDataJson to and from JSON objects with Moshi, handing each value to a per-type
 * adapter obtained from the Moshi instance at construction. fromJson matches keys against the
 * options table by index and collects the values into locals. mask0 records which of the last six
 * parameters appeared. If all six did, fromJson calls the constructor directly; otherwise it calls
 * the synthetic defaults constructor, which is found by reflection once and cached in
 * constructorRef. toJson writes all seventeen properties in the same key order.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MemberDataJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MemberDataJson>() {
  /**
   * selectName returns a position in this list, so "member" is 0 and "mid" is 16; the when
   * branches in fromJson depend on this order, and inserting or reordering names shifts every
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("member", "contribution", "rank",
      "role", "last_login_time_str", "group_role", "joined", "isDown", "game_status", "titleType",
      "member_cnt", "is_star_user", "mic_invite_status", "active_value", "message", "show_info",
      "mid")

  private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
      moshi.adapter(MemberJson::class.java, emptySet(), "member")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "contribution")

  /**
   * One adapter is shared by every nullable Int property: rank, role, group_role, game_status,
   * titleType and member_cnt.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "rank")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "last_login_time_str")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "joined")

  /**
   * Primitive int adapter for mic_invite_status and active_value, whose properties are non-null
   * Int; fromJson turns a null result from it into an exception.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "mic_invite_status")

  private val nullableShowInfoJsonAdapter: JsonAdapter<ShowInfoJson?> =
      moshi.adapter(ShowInfoJson::class.java, emptySet(), "show_info")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "mid")

  /**
   * Capacity 36 is exactly the length of the result: 21 characters of prefix, 14 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MemberDataJson").append(')') }

  @Volatile
  private var constructorRef: Constructor<MemberDataJson>? = null

  override fun fromJson(reader: JsonReader): MemberDataJson {
    var member: MemberJson? = null
    var contribution: Double? = null
    var rank: Int? = null
    var role: Int? = null
    var lastLoginTimeStr: String? = null
    var groupRole: Int? = null
    var joined: Boolean? = null
    var isDown: Boolean? = null
    var gameStatus: Int? = null
    var titleType: Int? = null
    var membersCnt: Int? = null
    var starUser: Boolean? = null
    // The 0 here is never passed on for a missing key: the mask bit stays set, and the defaults
    // constructor supplies the declared default instead.
    var micInviteStatus: Int = 0
    var activeValue: Int = 0
    var message: String? = null
    var showInfo: ShowInfoJson? = null
    var mid: Long? = null
    // All bits start set; each parameter at indices 11 to 16 clears bit 1 shl index when its key
    // is read, and a bit still set tells the synthetic constructor to use that parameter's
    // declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Indices 0 to 10 clear no mask bit, so a missing key and an explicit JSON null both leave
        // the local null.
        0 -> member = nullableMemberJsonAdapter.fromJson(reader)
        1 -> contribution = nullableDoubleAdapter.fromJson(reader)
        2 -> rank = nullableIntAdapter.fromJson(reader)
        3 -> role = nullableIntAdapter.fromJson(reader)
        4 -> lastLoginTimeStr = nullableStringAdapter.fromJson(reader)
        5 -> groupRole = nullableIntAdapter.fromJson(reader)
        6 -> joined = nullableBooleanAdapter.fromJson(reader)
        7 -> isDown = nullableBooleanAdapter.fromJson(reader)
        8 -> gameStatus = nullableIntAdapter.fromJson(reader)
        9 -> titleType = nullableIntAdapter.fromJson(reader)
        10 -> membersCnt = nullableIntAdapter.fromJson(reader)
        11 -> {
          starUser = nullableBooleanAdapter.fromJson(reader)
          // The bit clears even when the value read is null, so an explicit null replaces the
          // declared default.
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          // A JSON null here throws instead of falling back to the default; only an absent key
          // keeps the default.
          micInviteStatus = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("mic_invite_status", "mic_invite_status", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          activeValue = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("active_value", "active_value", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          showInfo = nullableShowInfoJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          mid = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects and arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffe07ff is -1 with bits 11 through 16 cleared, meaning every defaulted key was present.
    // Example: a body holding only "mid" leaves mask0 at 0xfffeffff, so the reflective path runs
    // and is_star_user through show_info take their declared defaults.
    if (mask0 == 0xfffe07ff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MemberDataJson(
        member,
        contribution,
        rank,
        role,
        lastLoginTimeStr,
        groupRole,
        joined,
        isDown,
        gameStatus,
        titleType,
        membersCnt,
        starUser,
        micInviteStatus,
        activeValue,
        message,
        showInfo,
        mid
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<MemberDataJson> =
        this.constructorRef ?:
            MemberDataJson::class.java.getDeclaredConstructor(
        MemberJson::class.java,
        Double::class.javaObjectType,
        Int::class.javaObjectType,
        Int::class.javaObjectType,
        String::class.java,
        Int::class.javaObjectType,
        Boolean::class.javaObjectType,
        Boolean::class.javaObjectType,
        Int::class.javaObjectType,
        Int::class.javaObjectType,
        Int::class.javaObjectType,
        Boolean::class.javaObjectType,
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        String::class.java,
        ShowInfoJson::class.java,
        Long::class.javaObjectType,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The parameter list above must follow the constructor's declared order: primitive int
          // for the two non-null Int parameters, then the int mask, then the marker class.
          this.constructorRef = it
    }
    // mask0 makes the constructor replace each argument whose bit is still set; the trailing null
    // fills the marker parameter.
    return localConstructor.newInstance(
        member,
        contribution,
        rank,
        role,
        lastLoginTimeStr,
        groupRole,
        joined,
        isDown,
        gameStatus,
        titleType,
        membersCnt,
        starUser,
        micInviteStatus,
        activeValue,
        message,
        showInfo,
        mid,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value_: MemberDataJson?) {
    // Null is refused here; callers that need null output wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written under its name; for a null value the writer keeps or drops the
    // name according to its serializeNulls setting.
    writer.beginObject()
    writer.name("member")
    nullableMemberJsonAdapter.toJson(writer, value_.member)
    writer.name("contribution")
    nullableDoubleAdapter.toJson(writer, value_.contribution)
    writer.name("rank")
    nullableIntAdapter.toJson(writer, value_.rank)
    writer.name("role")
    nullableIntAdapter.toJson(writer, value_.role)
    writer.name("last_login_time_str")
    nullableStringAdapter.toJson(writer, value_.last_login_time_str)
    writer.name("group_role")
    nullableIntAdapter.toJson(writer, value_.group_role)
    writer.name("joined")
    nullableBooleanAdapter.toJson(writer, value_.joined)
    writer.name("isDown")
    nullableBooleanAdapter.toJson(writer, value_.isDown)
    writer.name("game_status")
    nullableIntAdapter.toJson(writer, value_.game_status)
    writer.name("titleType")
    nullableIntAdapter.toJson(writer, value_.titleType)
    writer.name("member_cnt")
    nullableIntAdapter.toJson(writer, value_.member_cnt)
    writer.name("is_star_user")
    nullableBooleanAdapter.toJson(writer, value_.is_star_user)
    writer.name("mic_invite_status")
    // The property is a non-null Int, so a number is always written here.
    intAdapter.toJson(writer, value_.mic_invite_status)
    writer.name("active_value")
    intAdapter.toJson(writer, value_.active_value)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("show_info")
    nullableShowInfoJsonAdapter.toJson(writer, value_.show_info)
    writer.name("mid")
    nullableLongAdapter.toJson(writer, value_.mid)
    writer.endObject()
  }
}
