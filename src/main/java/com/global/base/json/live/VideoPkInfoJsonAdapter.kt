/*
 * Converts VideoPkInfo objects to and from JSON objects with Moshi, mapping each of 23 JSON keys
 * to the constructor parameter of the same name. fromJson matches keys through the options table
 * and decodes each value with one of the per-type adapters built in the constructor. It also
 * records in a bitmask which keys appeared. toJson writes every key back in the same fixed order.
 * When some keys are absent, the object is built through a constructor found by reflection, which
 * applies the class's own defaults for those parameters; that constructor is cached in
 * constructorRef after its first lookup.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.global.live.ui.live.net.json.LanguageJson
import com.global.live.ui.live.net.json.PkRoomInfoItem

class VideoPkInfoJsonAdapter(moshi: Moshi) : JsonAdapter<VideoPkInfo>() {
  /**
   * Key table matched by selectName in fromJson. A key's position here is its branch number in the
   * when block and the bit it clears in mask0: pk_id is 0 with bit 0x1, and tips is 22 with bit
   * 0x400000. Inserting or reordering a key means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pk_id",
      "status",
      "type",
      "content",
      "first_blood",
      "first_blood_status",
      "medical_desc",
      "medical_count_down",
      "target_video_session_id",
      "target_video_room_id",
      "target_bg_cover",
      "target_member",
      "pk_background",
      "target_mid",
      "target_transcode_levels",
      "pk_info_list",
      "count_down",
      "start_time",
      "end_time",
      "win_mid",
      "win_icon",
      "connect_rtc_mid",
      "tips")

  /**
   * One adapter serves every Long? field, including the ids, mids, countdowns and times; the
   * "pk_id" label is only the first field that uses it.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "pk_id")

  /**
   * Serves status, type and first_blood_status. Because the type is boxed, a JSON null decodes to
   * null instead of failing the way a primitive int adapter would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  /**
   * One adapter decodes all four LanguageJson fields: content, first_blood, medical_desc and tips.
   */
  private val nullableLanguageJsonAdapter: JsonAdapter<LanguageJson?> =
      moshi.adapter(LanguageJson::class.java, emptySet(), "content")

  /**
   * Shared by target_bg_cover, pk_background and win_icon.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "target_bg_cover")

  private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
      moshi.adapter(MemberJson::class.java, emptySet(), "target_member")

  /**
   * The list type is built with Types.newParameterizedType so Moshi knows the element type
   * TranscodeLevelsJson, which a plain List class would not carry.
   */
  private val nullableListOfNullableTranscodeLevelsJsonAdapter: JsonAdapter<List<TranscodeLevelsJson>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java, TranscodeLevelsJson::class.java),
      emptySet(), "target_transcode_levels")

  /**
   * Built the same way so each array element is decoded as a PkRoomInfoItem.
   */
  private val nullableListOfPkRoomInfoItemAdapter: JsonAdapter<List<PkRoomInfoItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PkRoomInfoItem::class.java),
      emptySet(), "pk_info_list")

  @Volatile
  private var constructorRef: Constructor<VideoPkInfo>? = null

  /**
   * Capacity 33 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 11 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("VideoPkInfo").append(')') }

  /**
   * Reads one JSON object into locals, then builds a VideoPkInfo in which keys absent from the
   * JSON fall back to the class's own defaults rather than to the null locals. Reader exceptions
   * on malformed input, or when the next token is not an object, pass through.
   */
  override fun fromJson(reader: JsonReader): VideoPkInfo {
    var pk_id: Long? = null
    var status: Int? = null
    var type: Int? = null
    var content: LanguageJson? = null
    var first_blood: LanguageJson? = null
    var first_blood_status: Int? = null
    var medical_desc: LanguageJson? = null
    var medical_count_down: Long? = null
    var target_video_session_id: Long? = null
    var target_video_room_id: Long? = null
    var target_bg_cover: String? = null
    var target_member: MemberJson? = null
    var pk_background: String? = null
    var target_mid: Long? = null
    var target_transcode_levels: List<TranscodeLevelsJson>? = null
    var pk_info_list: List<PkRoomInfoItem>? = null
    var count_down: Long? = null
    var start_time: Long? = null
    var end_time: Long? = null
    var win_mid: Long? = null
    var win_icon: String? = null
    var connect_rtc_mid: Long? = null
    var tips: LanguageJson? = null
    // Bit i stays set while key i of options is unseen. Starting at -1 sets all 32 bits; bits 23
    // to 31 have no key, so they never clear.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A duplicate key runs its branch again. The later value replaces the earlier one, and
      // clearing an already cleared bit changes nothing.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here still counts as present because the bit is cleared, so an explicit
          // null overrides the parameter's default instead of letting it apply.
          pk_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          status = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          type = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          content = nullableLanguageJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          first_blood = nullableLanguageJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          first_blood_status = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          medical_desc = nullableLanguageJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          medical_count_down = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          target_video_session_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          target_video_room_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          target_bg_cover = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          target_member = nullableMemberJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          pk_background = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          target_mid = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          target_transcode_levels =
              nullableListOfNullableTranscodeLevelsJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0x00004000.inv()
        }
        15 -> {
          pk_info_list = nullableListOfPkRoomInfoItemAdapter.fromJson(reader)
          mask0 = mask0 and 0x00008000.inv()
        }
        16 -> {
          count_down = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00010000.inv()
        }
        17 -> {
          start_time = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00020000.inv()
        }
        18 -> {
          end_time = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00040000.inv()
        }
        19 -> {
          win_mid = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00080000.inv()
        }
        20 -> {
          win_icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00100000.inv()
        }
        21 -> {
          connect_rtc_mid = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00200000.inv()
        }
        22 -> {
          tips = nullableLanguageJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0x00400000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested object or array, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    // All values are decoded before anything is constructed, so a failure partway through creates
    // no VideoPkInfo.
    reader.endObject()
    // 0xff800000 is -1 with bits 0 to 22 cleared, meaning all 23 keys were seen. For example, if
    // only tips were missing, bit 0x400000 would stay set, mask0 would be 0xffc00000, and the
    // reflective branch would run.
    if (mask0 == 0xff800000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return VideoPkInfo(
          pk_id = pk_id,
          status = status,
          type = type,
          content = content,
          first_blood = first_blood,
          first_blood_status = first_blood_status,
          medical_desc = medical_desc,
          medical_count_down = medical_count_down,
          target_video_session_id = target_video_session_id,
          target_video_room_id = target_video_room_id,
          target_bg_cover = target_bg_cover,
          target_member = target_member,
          pk_background = pk_background,
          target_mid = target_mid,
          target_transcode_levels = target_transcode_levels,
          pk_info_list = pk_info_list,
          count_down = count_down,
          start_time = start_time,
          end_time = end_time,
          win_mid = win_mid,
          win_icon = win_icon,
          connect_rtc_mid = connect_rtc_mid,
          tips = tips
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<VideoPkInfo> = this.constructorRef ?:
          VideoPkInfo::class.java.getDeclaredConstructor(Long::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaObjectType, LanguageJson::class.java,
          LanguageJson::class.java, Int::class.javaObjectType, LanguageJson::class.java,
          Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
          String::class.java, MemberJson::class.java, String::class.java,
          Long::class.javaObjectType, List::class.java, List::class.java, Long::class.javaObjectType,
          Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
          String::class.java, Long::class.javaObjectType, LanguageJson::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The lookup lists the 23 field types in parameter order, with both lists as raw List
        // because generic types are erased, then the primitive Int mask and the marker type.
        // Changing VideoPkInfo's parameters requires changing this list to match, or the lookup
        // throws NoSuchMethodException.
        this.constructorRef = it
      }
      // mask0 tells the constructor which parameters take their defaults: each still-set bit
      // selects the default and ignores the null passed in that slot. The trailing null fills the
      // marker slot. Reflection wraps any exception thrown by the constructor in
      // InvocationTargetException.
      return localConstructor.newInstance(
          pk_id,
          status,
          type,
          content,
          first_blood,
          first_blood_status,
          medical_desc,
          medical_count_down,
          target_video_session_id,
          target_video_room_id,
          target_bg_cover,
          target_member,
          pk_background,
          target_mid,
          target_transcode_levels,
          pk_info_list,
          count_down,
          start_time,
          end_time,
          win_mid,
          win_icon,
          connect_rtc_mid,
          tips,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all 23 keys in options order. A null field goes through its adapter as JSON null, and
   * the writer's serializeNulls setting decides whether that name and null are kept or dropped.
   */
  override fun toJson(writer: JsonWriter, value_: VideoPkInfo?) {
    // A null root is rejected here; wrapping this adapter with nullSafe() writes JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pk_id")
    nullableLongAdapter.toJson(writer, value_.pk_id)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("content")
    nullableLanguageJsonAdapter.toJson(writer, value_.content)
    writer.name("first_blood")
    nullableLanguageJsonAdapter.toJson(writer, value_.first_blood)
    writer.name("first_blood_status")
    nullableIntAdapter.toJson(writer, value_.first_blood_status)
    writer.name("medical_desc")
    nullableLanguageJsonAdapter.toJson(writer, value_.medical_desc)
    writer.name("medical_count_down")
    nullableLongAdapter.toJson(writer, value_.medical_count_down)
    writer.name("target_video_session_id")
    nullableLongAdapter.toJson(writer, value_.target_video_session_id)
    writer.name("target_video_room_id")
    nullableLongAdapter.toJson(writer, value_.target_video_room_id)
    writer.name("target_bg_cover")
    nullableStringAdapter.toJson(writer, value_.target_bg_cover)
    writer.name("target_member")
    nullableMemberJsonAdapter.toJson(writer, value_.target_member)
    writer.name("pk_background")
    nullableStringAdapter.toJson(writer, value_.pk_background)
    writer.name("target_mid")
    nullableLongAdapter.toJson(writer, value_.target_mid)
    writer.name("target_transcode_levels")
    nullableListOfNullableTranscodeLevelsJsonAdapter.toJson(writer, value_.target_transcode_levels)
    writer.name("pk_info_list")
    nullableListOfPkRoomInfoItemAdapter.toJson(writer, value_.pk_info_list)
    writer.name("count_down")
    nullableLongAdapter.toJson(writer, value_.count_down)
    writer.name("start_time")
    nullableLongAdapter.toJson(writer, value_.start_time)
    writer.name("end_time")
    nullableLongAdapter.toJson(writer, value_.end_time)
    writer.name("win_mid")
    nullableLongAdapter.toJson(writer, value_.win_mid)
    writer.name("win_icon")
    nullableStringAdapter.toJson(writer, value_.win_icon)
    writer.name("connect_rtc_mid")
    nullableLongAdapter.toJson(writer, value_.connect_rtc_mid)
    writer.name("tips")
    nullableLanguageJsonAdapter.toJson(writer, value_.tips)
    writer.endObject()
  }
}
