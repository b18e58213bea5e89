/*
 * Converts RoomContentJson to and from a JSON object with the keys title, content, auto_popup and
 * notice_id. fromJson reads each known key into a local and skips any other key together with its
 * value. It records in a bitmask whether auto_popup and notice_id appeared, and that mask decides
 * between the plain constructor and the reflective defaults constructor cached in constructorRef.
 * toJson writes the four keys back in the same order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomContentJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoomContentJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "content", "auto_popup",
      "notice_id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "auto_popup")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "notice_id")

  @Volatile
  private var constructorRef: Constructor<RoomContentJson>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RoomContentJson").append(')') }

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_BUILDER_API_ANNOTATIONS")
  override fun fromJson(reader: JsonReader): RoomContentJson? {
    var title: String? = null
    var content: String? = null
    var autoPopup: Int? = null
    var noticeId: Long? = null
    // title and content have no defaults, so they never clear a bit and a missing one is passed as
    // null; auto_popup uses bit 2 and notice_id uses bit 3.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // title
          title = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          // content
          content = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          // auto_popup
          autoPopup = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // notice_id
          noticeId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so an unknown structured value does
          // not leave the reader out of step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 is -1 with bits 2 and 3 cleared. Example: if only title and notice_id are
    // present, the mask is 0xfffffffb, so the reflective constructor gives auto_popup its null
    // default.
    if (mask0 == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RoomContentJson(
        title = title,
        content = content,
        auto_popup = autoPopup,
        notice_id = noticeId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RoomContentJson> = this.constructorRef ?:
          RoomContentJson::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask and a null for the marker parameter follow the four field values, matching the
      // parameter types looked up above.
      return localConstructor.newInstance(
          title,
          content,
          autoPopup,
          noticeId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RoomContentJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("auto_popup")
    nullableIntAdapter.toJson(writer, value_.auto_popup)
    writer.name("notice_id")
    nullableLongAdapter.toJson(writer, value_.notice_id)
    writer.endObject()
  }
}
