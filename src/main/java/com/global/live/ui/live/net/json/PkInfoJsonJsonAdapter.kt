/*
 * Converts PkInfoJson to and from JSON, reading each of the eight names through a type-specific
 * nullable adapter. fromJson records in a bit mask which names were present. When all eight
 * appear, it calls the constructor directly. Otherwise it reaches the Kotlin default-argument
 * constructor through reflection, so absent fields keep their declared defaults. toJson writes all
 * eight names in options order.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [PkInfoJson].
 */
class PkInfoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PkInfoJson>() {
  /**
   * Branch 0 of the when in fromJson is pk_id and branch 7 is status, following this order, and
   * each branch clears the mask bit matching its position.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "pk_id", "red_contributor_list", "blue_contributor_list", "score_map", "countdown",
      "red_score", "blue_score", "status")

  /**
   * Shared by pk_id, countdown, red_score and blue_score.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "pk_id")

  private val nullableListOfPkContributorInfoJsonAdapter: JsonAdapter<List<PkContributorInfoJson>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java, PkContributorInfoJson::class.java),
      emptySet(), "red_contributor_list")

  private val nullableMapOfLongLongAdapter: JsonAdapter<Map<Long, Long>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, Long::class.javaObjectType,
      Long::class.javaObjectType), emptySet(), "score_map")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  /**
   * Cached after the first reflective lookup and reused afterwards. Two threads racing here each
   * look the constructor up once, and either result works.
   */
  @Volatile
  private var constructorRef: Constructor<PkInfoJson>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "PkInfoJson" + ")"
  }

  override fun fromJson(reader: JsonReader): PkInfoJson {
    var pk_id: Long? = null
    var red_contributor_list: List<PkContributorInfoJson>? = null
    var blue_contributor_list: List<PkContributorInfoJson>? = null
    var score_map: Map<Long, Long>? = null
    var countdown: Long? = null
    var red_score: Long? = null
    var blue_score: Long? = null
    var status: Int? = null
    // Starts with all bits set. Each name read clears its own bit, from bit 0 for pk_id to bit 7
    // for status, so a bit left set marks an absent name whose default must apply.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pk_id = nullableLongAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null overrides the
          // declared default; for status that gives null instead of 0.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          red_contributor_list = nullableListOfPkContributorInfoJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          blue_contributor_list = nullableListOfPkContributorInfoJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          score_map = nullableMapOfLongLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          countdown = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          red_score = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          blue_score = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          status = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only when all eight low bits are cleared was every name present. Example: JSON lacking
    // status leaves mask0 at 0xffffff80, which takes the reflective path, and status becomes 0.
    return if (mask0 == 0xffffff00.toInt()) {
      PkInfoJson(
          pk_id = pk_id,
          red_contributor_list = red_contributor_list,
          blue_contributor_list = blue_contributor_list,
          score_map = score_map,
          countdown = countdown,
          red_score = red_score,
          blue_score = blue_score,
          status = status
      )
    } else {
      // The lookup takes the eight property types, then an Int mask, then the marker type, which
      // is the shape of the synthetic constructor Kotlin emits for default arguments.
      val localConstructor: Constructor<PkInfoJson> = this.constructorRef ?:
          PkInfoJson::class.java.getDeclaredConstructor(Long::class.javaObjectType, List::class.java,
          List::class.java, Map::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
          Long::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
            this@PkInfoJsonJsonAdapter.constructorRef = this}
      // mask0 tells that constructor which arguments to replace with defaults, and the trailing
      // null fills the marker slot.
      localConstructor.newInstance(
          pk_id,
          red_contributor_list,
          blue_contributor_list,
          score_map,
          countdown,
          red_score,
          blue_score,
          status,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PkInfoJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pk_id")
    nullableLongAdapter.toJson(writer, value_.pk_id)
    writer.name("red_contributor_list")
    nullableListOfPkContributorInfoJsonAdapter.toJson(writer, value_.red_contributor_list)
    writer.name("blue_contributor_list")
    nullableListOfPkContributorInfoJsonAdapter.toJson(writer, value_.blue_contributor_list)
    writer.name("score_map")
    nullableMapOfLongLongAdapter.toJson(writer, value_.score_map)
    writer.name("countdown")
    nullableLongAdapter.toJson(writer, value_.countdown)
    writer.name("red_score")
    nullableLongAdapter.toJson(writer, value_.red_score)
    writer.name("blue_score")
    nullableLongAdapter.toJson(writer, value_.blue_score)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
