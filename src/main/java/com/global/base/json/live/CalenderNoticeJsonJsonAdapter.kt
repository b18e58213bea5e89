/*
 * Converts CalenderNoticeJson to and from JSON objects with Moshi, passing each field to a
 * nullable adapter taken from the Moshi instance at construction. fromJson accepts names in any
 * order and records in a bit mask which of the six properties appeared. The mask then decides
 * between the plain constructor and a cached reflective constructor that fills in defaults. toJson
 * writes all six names in a fixed order.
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

class CalenderNoticeJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<CalenderNoticeJson>() {
  /**
   * Each name's index is both the value selectName returns and the mask bit fromJson clears, so
   * reordering these names means changing the when branches and masks too.
   */
  private val options: Options = Options.of("dialog_content", "title", "startTimes", "notes",
      "remindTime", "link")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "dialog_content")

  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "startTimes")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "notes")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "remindTime")

  /**
   * Filled on the first object that lacks a property; two threads may both look it up, but each
   * stores an equivalent constructor, so a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CalenderNoticeJson>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CalenderNoticeJson)"

  override fun fromJson(reader: JsonReader): CalenderNoticeJson {
    reader.beginObject()
    // Each bit still set marks a property that was absent and keeps its default value.
    var mask0 = -1
    var dialog_content: String? = null
    var title: String? = null
    var startTimes: List<Long>? = null
    var notes: List<String>? = null
    var remindTime: Long? = null
    var link: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          dialog_content = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null reaches the
          // object instead of the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          startTimes = nullableListOfLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          notes = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          remindTime = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          link = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the low six bits cleared, meaning every name appeared. Example: with
    // only title and link present, bits 1 and 5 are cleared, mask0 is 0xffffffdd, and the else
    // branch runs with defaults for the other four.
    if (mask0 == 0xffffffc0.toInt()) {
      return CalenderNoticeJson(
          dialog_content = dialog_content,
          title = title,
          startTimes = startTimes,
          notes = notes,
          remindTime = remindTime,
          link = link
      )
    } else {
      // The parameter types must match the synthetic constructor exactly: the six property types,
      // a primitive int for the mask and the marker type, for which null is passed.
      val localConstructor: Constructor<CalenderNoticeJson> = this.constructorRef
          ?: CalenderNoticeJson::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, List::class.java, List::class.java, Long::class.javaObjectType,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(
          dialog_content,
          title,
          startTimes,
          notes,
          remindTime,
          link,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CalenderNoticeJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are also handed to the writer; whether those names appear in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("dialog_content")
    nullableStringAdapter.toJson(writer, value_.dialog_content)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("startTimes")
    nullableListOfLongAdapter.toJson(writer, value_.startTimes)
    writer.name("notes")
    nullableListOfStringAdapter.toJson(writer, value_.notes)
    writer.name("remindTime")
    nullableLongAdapter.toJson(writer, value_.remindTime)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.endObject()
  }
}
