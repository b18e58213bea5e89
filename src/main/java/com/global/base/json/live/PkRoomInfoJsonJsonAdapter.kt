package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.global.live.ui.live.net.json.LanguageJson
import com.global.live.ui.live.net.json.PkRoomInfoItem

/**
 * Generated Moshi adapter for PkRoomInfoJson. It reads known keys, skips unknown ones, and builds
 * the object so that keys missing from the JSON keep their Kotlin defaults.
 */
class PkRoomInfoJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PkRoomInfoJson>() {
  /**
   * Each name's index is both its case number in fromJson and its bit in mask0, so the order here
   * must match those cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "count_down",
      "is_boosted", "pk_info_list", "type", "pk_gift_list", "medical_count_down",
      "pk_gift_desc_map", "medical_desc", "is_in_match", "match_time", "scheme", "background",
      "first_blood_status", "content", "first_blood", "title_img", "v_v_scheme")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_boosted")

  private val nullableListOfPkRoomInfoItemAdapter: JsonAdapter<List<PkRoomInfoItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PkRoomInfoItem::class.java),
      emptySet(), "pk_info_list")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "type")

  private val nullableListOfGiftJsonAdapter: JsonAdapter<List<GiftJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GiftJson::class.java), emptySet(),
      "pk_gift_list")

  private val nullableMapOfStringLanguageJsonAdapter:
      JsonAdapter<Map<String, LanguageJson>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      LanguageJson::class.java), emptySet(), "pk_gift_desc_map")

  private val nullableLanguageJsonAdapter: JsonAdapter<LanguageJson?> =
      moshi.adapter(LanguageJson::class.java, emptySet(), "medical_desc")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "scheme")

  /**
   * Cached synthetic constructor. Two threads may both look it up, and either result can be kept,
   * so no lock is taken.
   */
  @Volatile
  private var constructorRef: Constructor<PkRoomInfoJson>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PkRoomInfoJson").append(')') }

  override fun fromJson(reader: JsonReader): PkRoomInfoJson {
    // Every bit starts set. Reading a key clears its bit even when the value is JSON null, so an
    // explicit null overrides a default while an absent key keeps it.
    var mask0 = -1
    var id: Long? = null
    var count_down: Long? = null
    var is_boosted: Boolean? = null
    var pk_info_list: List<PkRoomInfoItem>? = null
    var type: Int? = null
    var pk_gift_list: List<GiftJson>? = null
    var medical_count_down: Long? = null
    var pk_gift_desc_map: Map<String, LanguageJson>? = null
    var medical_desc: LanguageJson? = null
    var is_in_match: Boolean? = null
    var match_time: Long? = null
    var scheme: String? = null
    var background: String? = null
    var first_blood_status: Int? = null
    var content: LanguageJson? = null
    var first_blood: LanguageJson? = null
    var title_img: String? = null
    var v_v_scheme: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for names not in options. Both the name and its value must be
      // skipped to keep the reader aligned.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          count_down = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          is_boosted = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          pk_info_list = nullableListOfPkRoomInfoItemAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          type = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        // pk_gift_list and medical_count_down never clear a bit. Their bits 5 and 6 stay set, so
        // whether they were present never picks the constructor path.
        5 -> pk_gift_list = nullableListOfGiftJsonAdapter.fromJson(reader)
        6 -> medical_count_down = nullableLongAdapter.fromJson(reader)
        7 -> {
          pk_gift_desc_map = nullableMapOfStringLanguageJsonAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          medical_desc = nullableLanguageJsonAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          is_in_match = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          match_time = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          scheme = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          background = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          first_blood_status = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          content = nullableLanguageJsonAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          first_blood = nullableLanguageJsonAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          title_img = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          v_v_scheme = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
      }
    }
    reader.endObject()
    // 0xfffc0060 has bits 0-4 and 7-17 cleared, meaning every tracked key was read. For example,
    // if "type" is missing, bit 4 stays set and mask0 is 0xfffc0070. The reflective path then lets
    // type take its default. Bits 18 and up are never cleared.
    if (mask0 == 0xfffc0060.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PkRoomInfoJson(
        id = id,
        count_down = count_down,
        is_boosted = is_boosted,
        pk_info_list = pk_info_list,
        type = type,
        pk_gift_list = pk_gift_list,
        medical_count_down = medical_count_down,
        pk_gift_desc_map = pk_gift_desc_map,
        medical_desc = medical_desc,
        is_in_match = is_in_match,
        match_time = match_time,
        scheme = scheme,
        background = background,
        first_blood_status = first_blood_status,
        content = content,
        first_blood = first_blood,
        title_img = title_img,
        v_v_scheme = v_v_scheme
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor =
          this.constructorRef ?:
          PkRoomInfoJson::class.java.getDeclaredConstructor(java.lang.Long::class.java,
          java.lang.Long::class.java, java.lang.Boolean::class.java, List::class.java,
          java.lang.Integer::class.java, List::class.java, java.lang.Long::class.java, Map::class.java,
          LanguageJson::class.java, java.lang.Boolean::class.java, java.lang.Long::class.java,
          String::class.java, String::class.java, java.lang.Integer::class.java,
          LanguageJson::class.java, LanguageJson::class.java, String::class.java, String::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the parameter order, then the mask, then a null marker. A set mask
      // bit tells the constructor to use that parameter's default. The class list in the lookup
      // above must match this order.
      return localConstructor.newInstance(id, count_down, is_boosted, pk_info_list, type, pk_gift_list,
          medical_count_down, pk_gift_desc_map, medical_desc, is_in_match, match_time,
          scheme, background, first_blood_status, content, first_blood, title_img, v_v_scheme, mask0,
          /*DefaultConstructorMarker*/null)
    }
  }

  /**
   * Throws on a null value, so callers that may pass null need nullSafe(). Every field is written
   * in a fixed order, and null fields follow the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: PkRoomInfoJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("count_down")
    nullableLongAdapter.toJson(writer, value_.count_down)
    writer.name("is_boosted")
    nullableBooleanAdapter.toJson(writer, value_.is_boosted)
    writer.name("pk_info_list")
    nullableListOfPkRoomInfoItemAdapter.toJson(writer, value_.pk_info_list)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("pk_gift_list")
    nullableListOfGiftJsonAdapter.toJson(writer, value_.pk_gift_list)
    writer.name("medical_count_down")
    nullableLongAdapter.toJson(writer, value_.medical_count_down)
    writer.name("pk_gift_desc_map")
    nullableMapOfStringLanguageJsonAdapter.toJson(writer, value_.pk_gift_desc_map)
    writer.name("medical_desc")
    nullableLanguageJsonAdapter.toJson(writer, value_.medical_desc)
    writer.name("is_in_match")
    nullableBooleanAdapter.toJson(writer, value_.is_in_match)
    writer.name("match_time")
    nullableLongAdapter.toJson(writer, value_.match_time)
    writer.name("scheme")
    nullableStringAdapter.toJson(writer, value_.scheme)
    writer.name("background")
    nullableStringAdapter.toJson(writer, value_.background)
    writer.name("first_blood_status")
    nullableIntAdapter.toJson(writer, value_.first_blood_status)
    writer.name("content")
    nullableLanguageJsonAdapter.toJson(writer, value_.content)
    writer.name("first_blood")
    nullableLanguageJsonAdapter.toJson(writer, value_.first_blood)
    writer.name("title_img")
    nullableStringAdapter.toJson(writer, value_.title_img)
    writer.name("v_v_scheme")
    nullableStringAdapter.toJson(writer, value_.v_v_scheme)
    writer.endObject()
  }
}
