/*
 * Converts VoiceFeedJson objects to and from JSON objects for Moshi by passing each field's value
 * to an adapter for its type. fromJson matches keys against the options table and stores each
 * value in a local variable. It also clears one bit in a mask for each key it sees, then builds
 * the object either through the plain constructor or through a cached reflective constructor that
 * fills in defaults. toJson writes all 23 properties in the same fixed order as the options table.
 * The only shared state is constructorRef, which is filled on first use and reused by later calls.
 */
package com.global.live.json.post

import com.global.live.json.account.MemberJson
import com.global.live.ui.live.net.json.VoiceFeedCardOptionJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
  names = ["DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN"],
)
public class VoiceFeedJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VoiceFeedJson>() {
  /**
   * selectName returns a key's index in this table, or -1 for an unknown key, so the order here
   * must match the when branches in fromJson and the bit each branch clears. Keys are matched
   * exactly, including the camelCase startDownTime and oldPlayTime.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("voice_id", "voice_tid", "mid",
      "duration", "status", "voice_url", "ct", "ut", "area_code", "source", "member", "cover",
      "debug", "card_type", "title", "permit_skip", "count_down", "content", "jump_link",
      "jump_text", "options", "startDownTime", "oldPlayTime")

  /**
   * This one adapter serves every Long field, not only voice_id; the Int and String adapters below
   * are shared the same way.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "voice_id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "voice_url")

  private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
      moshi.adapter(MemberJson::class.java, emptySet(), "member")

  /**
   * Types.newParameterizedType builds the type List<VoiceFeedCardOptionJson>, so Moshi returns a
   * list adapter that reads each element with the VoiceFeedCardOptionJson adapter.
   */
  private val nullableListOfVoiceFeedCardOptionJsonAdapter: JsonAdapter<List<VoiceFeedCardOptionJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VoiceFeedCardOptionJson::class.java),
      emptySet(), "options")

  /**
   * Holds the reflected default-arguments constructor once it is first needed, and is volatile so
   * other threads see it; two racing threads may each look it up and store an equal value.
   */
  @Volatile
  private var constructorRef: Constructor<VoiceFeedJson>? = null

  /**
   * The capacity 35 is the exact length of "GeneratedJsonAdapter(VoiceFeedJson)": 21 + 13 + 1
   * characters.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("VoiceFeedJson").append(')')
  }

  /**
   * Keys may come in any order and any may be missing; a repeated key overwrites the earlier
   * value, and an explicit JSON null counts as present with a null value.
   */
  override fun fromJson(reader: JsonReader): VoiceFeedJson {
    var voice_id: Long? = null
    var voice_tid: Long? = null
    var mid: Long? = null
    var duration: Long? = null
    var status: Int? = null
    var voice_url: String? = null
    var ct: Long? = null
    var ut: Long? = null
    var area_code: Int? = null
    var source: Int? = null
    var member: MemberJson? = null
    var cover: String? = null
    var debug: String? = null
    var card_type: Int? = null
    var title: String? = null
    var permit_skip: Int? = null
    var count_down: Long? = null
    var content: String? = null
    var jump_link: String? = null
    var jump_text: String? = null
    var options: List<VoiceFeedCardOptionJson>? = null
    var startDownTime: Long? = null
    var oldPlayTime: Long? = null
    // Starting at -1 sets all 32 bits; a bit that is still set after the loop tells the defaults
    // constructor to use that parameter's default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // voice_id
          voice_id = nullableLongAdapter.fromJson(reader)
          // For bit 0, 0xffffffff - 1 is 0xfffffffe, which toInt turns into -2, so -1 and -2 gives
          // -2: only bit 0 is cleared and the others stay set.
          mask0 = mask0 and (0xffffffff - (1 shl 0)).toInt()
        }
        1 -> {
          // voice_tid
          voice_tid = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff - (1 shl 1)).toInt()
        }
        2 -> {
          // mid
          mid = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff - (1 shl 2)).toInt()
        }
        3 -> {
          // duration
          duration = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff - (1 shl 3)).toInt()
        }
        4 -> {
          // status
          status = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff - (1 shl 4)).toInt()
        }
        5 -> {
          // voice_url
          voice_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff - (1 shl 5)).toInt()
        }
        6 -> {
          // ct
          ct = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff - (1 shl 6)).toInt()
        }
        7 -> {
          // ut
          ut = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff - (1 shl 7)).toInt()
        }
        8 -> {
          // area_code
          area_code = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff - (1 shl 8)).toInt()
        }
        9 -> {
          // source
          source = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff - (1 shl 9)).toInt()
        }
        10 -> {
          // member
          member = nullableMemberJsonAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff - (1 shl 10)).toInt()
        }
        11 -> {
          // cover
          cover = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff - (1 shl 11)).toInt()
        }
        12 -> {
          // debug
          debug = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff - (1 shl 12)).toInt()
        }
        13 -> {
          // card_type
          card_type = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff - (1 shl 13)).toInt()
        }
        14 -> {
          // title
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff - (1 shl 14)).toInt()
        }
        15 -> {
          // permit_skip
          permit_skip = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff - (1 shl 15)).toInt()
        }
        16 -> {
          // count_down
          count_down = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff - (1 shl 16)).toInt()
        }
        17 -> {
          // content
          content = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff - (1 shl 17)).toInt()
        }
        18 -> {
          // jump_link
          jump_link = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff - (1 shl 18)).toInt()
        }
        19 -> {
          // jump_text
          jump_text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff - (1 shl 19)).toInt()
        }
        20 -> {
          // options
          options = nullableListOfVoiceFeedCardOptionJsonAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff - (1 shl 20)).toInt()
        }
        21 -> {
          // startDownTime
          startDownTime = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff - (1 shl 21)).toInt()
        }
        22 -> {
          // oldPlayTime
          oldPlayTime = nullableLongAdapter.fromJson(reader)
          // oldPlayTime has the highest index, 22, so bits 0 to 22 are the only ones a key can
          // clear.
          mask0 = mask0 and (0xffffffff - (1 shl 22)).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key's name and value are both consumed so that the reader stays in step,
          // and the value is dropped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xff800000 has bits 23 to 31 set and bits 0 to 22 clear, so this equality holds only when
    // all 23 keys appeared. If, say, "debug" was absent, bit 12 stays set and the else branch
    // supplies its default.
    if (mask0 == 0xff800000.toInt()) {
      return VoiceFeedJson(
        voice_id = voice_id,
        voice_tid = voice_tid,
        mid = mid,
        duration = duration,
        status = status,
        voice_url = voice_url,
        ct = ct,
        ut = ut,
        area_code = area_code,
        source = source,
        member = member,
        cover = cover,
        debug = debug,
        card_type = card_type,
        title = title,
        permit_skip = permit_skip,
        count_down = count_down,
        content = content,
        jump_link = jump_link,
        jump_text = jump_text,
        options = options,
        startDownTime = startDownTime,
        oldPlayTime = oldPlayTime
      )
    } else {
      // This is Kotlin's synthetic defaults constructor: the 23 property types in declaration
      // order, then an Int mask, then the marker type. If VoiceFeedJson's parameters change
      // without this list changing to match, getDeclaredConstructor throws NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<VoiceFeedJson> = this.constructorRef ?: VoiceFeedJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, Long::class.javaObjectType,
          Long::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          MemberJson::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          String::class.java, Int::class.javaObjectType, Long::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, List::class.java,
          Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bits 23 to 31 of mask0 stay set but match no parameter; the trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
          voice_id,
          voice_tid,
          mid,
          duration,
          status,
          voice_url,
          ct,
          ut,
          area_code,
          source,
          member,
          cover,
          debug,
          card_type,
          title,
          permit_skip,
          count_down,
          content,
          jump_link,
          jump_text,
          options,
          startDownTime,
          oldPlayTime,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null, so callers that need to write null must wrap
   * this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: VoiceFeedJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each property is written under the same key fromJson reads, so output from toJson can be
    // read back by fromJson; a null property is passed to the writer as a JSON null.
    writer.beginObject()
    writer.name("voice_id")
    nullableLongAdapter.toJson(writer, value_.voice_id)
    writer.name("voice_tid")
    nullableLongAdapter.toJson(writer, value_.voice_tid)
    writer.name("mid")
    nullableLongAdapter.toJson(writer, value_.mid)
    writer.name("duration")
    nullableLongAdapter.toJson(writer, value_.duration)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("voice_url")
    nullableStringAdapter.toJson(writer, value_.voice_url)
    writer.name("ct")
    nullableLongAdapter.toJson(writer, value_.ct)
    writer.name("ut")
    nullableLongAdapter.toJson(writer, value_.ut)
    writer.name("area_code")
    nullableIntAdapter.toJson(writer, value_.area_code)
    writer.name("source")
    nullableIntAdapter.toJson(writer, value_.source)
    writer.name("member")
    nullableMemberJsonAdapter.toJson(writer, value_.member)
    writer.name("cover")
    nullableStringAdapter.toJson(writer, value_.cover)
    writer.name("debug")
    nullableStringAdapter.toJson(writer, value_.debug)
    writer.name("card_type")
    nullableIntAdapter.toJson(writer, value_.card_type)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("permit_skip")
    nullableIntAdapter.toJson(writer, value_.permit_skip)
    writer.name("count_down")
    nullableLongAdapter.toJson(writer, value_.count_down)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("jump_link")
    nullableStringAdapter.toJson(writer, value_.jump_link)
    writer.name("jump_text")
    nullableStringAdapter.toJson(writer, value_.jump_text)
    writer.name("options")
    // The list adapter writes each element with the VoiceFeedCardOptionJson adapter.
    nullableListOfVoiceFeedCardOptionJsonAdapter.toJson(writer, value_.options)
    writer.name("startDownTime")
    nullableLongAdapter.toJson(writer, value_.startDownTime)
    writer.name("oldPlayTime")
    nullableLongAdapter.toJson(writer, value_.oldPlayTime)
    // endObject closes the object opened by beginObject above, so the two calls must stay paired.
    writer.endObject()
  }
}
