/*
 * Reads and writes CastRoomVoteJson with Moshi, sending each field through a nullable String, Int,
 * List<Int> or MsgBoxJson adapter. fromJson matches names against options and records the
 * properties it finds in a six-bit mask. If something was missing, it calls a lazily cached
 * reflective constructor that applies the declared null defaults; otherwise it calls the
 * constructor directly. toJson emits all six names in a fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class CastRoomVoteJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CastRoomVoteJson>() {
  /**
   * A name's position here equals the selectName result and the bit cleared for it; for example,
   * current_votes is index 3 and clears 0x8.
   */
  private val options: Options = Options.of(
      "toast", "err_msg", "err_msg_code",
      "current_votes","my_voted_mids", "msg_box")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "toast")

  /**
   * Shared by err_msg_code and current_votes.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "err_msg_code")

  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "my_voted_mids")

  private val nullableMsgBoxJsonAdapter: JsonAdapter<MsgBoxJson?> =
      moshi.adapter(MsgBoxJson::class.java, emptySet(), "msg_box")

  @Volatile
  private var constructorRef: Constructor<CastRoomVoteJson>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CastRoomVoteJson)"

  override fun fromJson(reader: JsonReader): CastRoomVoteJson {
    reader.beginObject()
    // Each bit still set marks a property that was absent and keeps its default value.
    var mask0 = -1
    var toast: String? = null
    var errMsg: String? = null
    var errMsgCode: Int? = null
    var currentVotes: Int? = null
    var myVotedMids: List<Int>? = null
    var msgBox: MsgBoxJson? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          toast = nullableStringAdapter.fromJson(reader)
          // Cleared whenever the name appears, including with a JSON null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          errMsg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          errMsgCode = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          currentVotes = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          myVotedMids = nullableListOfIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          msgBox = nullableMsgBoxJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so the reader stays aligned on the
          // next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when all six bits are cleared. Example: a body with just toast and err_msg clears
    // bits 0 and 1, leaving 0xfffffffc, so the reflective path runs and the other four stay null.
    if (mask0 == 0xffffffc0.toInt()) {
      return CastRoomVoteJson(
          toast = toast,
          err_msg = errMsg,
          err_msg_code = errMsgCode,
          current_votes = currentVotes,
          my_voted_mids = myVotedMids,
          msg_box = msgBox
      )
    } else {
      // The lookup lists the six property types, then a primitive int for the mask and the marker
      // type; null is passed for the marker.
      val localConstructor: Constructor<CastRoomVoteJson> = this.constructorRef
          ?: CastRoomVoteJson::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
              List::class.java, MsgBoxJson::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(
          toast,
          errMsg,
          errMsgCode,
          currentVotes,
          myVotedMids,
          msgBox,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CastRoomVoteJson?) {
    if (value_ == null) {
      // Without the nullSafe wrapper, a null value fails here rather than being written as JSON
      // null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are written as names with null values, subject to the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("toast")
    nullableStringAdapter.toJson(writer, value_.toast)
    writer.name("err_msg")
    nullableStringAdapter.toJson(writer, value_.err_msg)
    writer.name("err_msg_code")
    nullableIntAdapter.toJson(writer, value_.err_msg_code)
    writer.name("current_votes")
    nullableIntAdapter.toJson(writer, value_.current_votes)
    writer.name("my_voted_mids")
    nullableListOfIntAdapter.toJson(writer, value_.my_voted_mids)
    writer.name("msg_box")
    nullableMsgBoxJsonAdapter.toJson(writer, value_.msg_box)
    writer.endObject()
  }
}
