/*
 * Converts LiveBannerJson to and from JSON with Moshi. fromJson matches each incoming name against
 * a fixed options table and reads the value with one of four delegate adapters built once per
 * adapter instance. It records which names appeared in a bit mask. When all eleven appear, the
 * primary constructor is called; otherwise the Kotlin default-argument constructor is looked up by
 * reflection, cached, and given the mask so that absent properties take their declared defaults.
 * toJson writes the same eleven names, and subID is neither read nor written.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class LiveBannerJsonJsonAdapter(moshi: Moshi) : JsonAdapter<LiveBannerJson>() {

  /**
   * Positions here are the indices that selectName returns and the bit numbers used in fromJson's
   * mask, so reordering or inserting a name must be matched in both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "cover",
      "cover_v2",
      "frame",
      "link",
      "webview",
      "resetRatio",
      "ratio",
      "viewHolderType",
      "isReportFailEvent",
      "isReportShowEvent")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cover")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "resetRatio")

  /**
   * Uses the boxed Int type so that a JSON null for ratio reads as null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "ratio")

  /**
   * Holds the default-argument constructor, filled on the first fromJson call that lacks a
   * property; it is volatile so other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<LiveBannerJson>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LiveBannerJson").append(')')
  }

  override fun fromJson(reader: JsonReader): LiveBannerJson {
    var id: Int? = 0
    var cover: String? = null
    var cover_v2: String? = null
    var frame: String? = null
    var link: String? = null
    var webview: String? = null
    var resetRatio: Boolean? = false
    var ratio: Int? = null
    var viewHolderType: String? = null
    var isReportFailEvent: Boolean? = false
    var isReportShowEvent: Boolean? = false
    // Starts with every bit set, and reading property n clears bit n; bits still set after the
    // loop mark properties the JSON left out.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields the property's index in options, or -1 for a name not in the table, such
      // as subID.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null for a non-null property throws, naming the field, instead of falling
          // back to the default.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          cover = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          cover_v2 = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          frame = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          link = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          webview = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          resetRatio = booleanAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("resetRatio", "resetRatio", reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          // A JSON null clears bit 7 like any other value, so {"ratio":null} yields a null ratio,
          // while omitting ratio leaves the bit set and yields the default 1.
          ratio = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          viewHolderType = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          isReportFailEvent = booleanAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("isReportFailEvent", "isReportFailEvent", reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          isReportShowEvent = booleanAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("isReportShowEvent", "isReportShowEvent", reader)
          mask = mask and 0xfffffbff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffff800 means bits 0 through 10 are all cleared, so every one of the eleven names was
    // read; a repeated name just overwrites the earlier value.
    if (mask == 0xfffff800.toInt()) {
      // All parameters present, we can invoke the constructor directly.
      return LiveBannerJson(
          id = id as Int,
          cover = cover,
          cover_v2 = cover_v2,
          frame = frame,
          link = link,
          webview = webview,
          resetRatio = resetRatio as Boolean,
          ratio = ratio,
          viewHolderType = viewHolderType,
          isReportFailEvent = isReportFailEvent as Boolean,
          isReportShowEvent = isReportShowEvent as Boolean
      )
    } else {
      // Reflectively invoke the synthetic constructor
      val constructor = run {
        val tmpConstructor = constructorRef
        if (tmpConstructor != null) {
          tmpConstructor
        } else {
          // Lists the eleven properties in declaration order, then one Int mask and the marker
          // type that Kotlin adds for default arguments.
          val localConstructor: Constructor<LiveBannerJson> = LiveBannerJson::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaObjectType, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
          constructorRef = localConstructor
          localConstructor
        }
      }
      // For input {"id":5,"cover":"a"}, mask is 0xfffffffc, so id and cover are taken as given and
      // the other nine use their defaults, including a ratio of 1; the trailing null fills the
      // marker slot.
      return constructor.newInstance(
          id,
          cover,
          cover_v2,
          frame,
          link,
          webview,
          resetRatio,
          ratio,
          viewHolderType,
          isReportFailEvent,
          isReportShowEvent,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LiveBannerJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All eleven names are always emitted, and null-valued properties are passed to the writer as
    // nulls.
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("cover")
    nullableStringAdapter.toJson(writer, value_.cover)
    writer.name("cover_v2")
    nullableStringAdapter.toJson(writer, value_.cover_v2)
    writer.name("frame")
    nullableStringAdapter.toJson(writer, value_.frame)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("webview")
    nullableStringAdapter.toJson(writer, value_.webview)
    writer.name("resetRatio")
    booleanAdapter.toJson(writer, value_.resetRatio)
    writer.name("ratio")
    nullableIntAdapter.toJson(writer, value_.ratio)
    writer.name("viewHolderType")
    nullableStringAdapter.toJson(writer, value_.viewHolderType)
    writer.name("isReportFailEvent")
    booleanAdapter.toJson(writer, value_.isReportFailEvent)
    writer.name("isReportShowEvent")
    booleanAdapter.toJson(writer, value_.isReportShowEvent)
    writer.endObject()
  }
}
