/*
 * Reads and writes LiveCreateRoomInfoJson as a JSON object through Moshi. fromJson walks the
 * object's names and decodes each known value with one of three adapters for strings, longs and
 * the tag type. It records the fields it saw as cleared bits in mask. It calls the primary
 * constructor only when all eight were present, and otherwise a reflective defaults constructor
 * cached in constructorRef. toJson emits the eight properties under the same names in the same
 * order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class LiveCreateRoomInfoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<LiveCreateRoomInfoJson>() {

  /**
   * Indexes 0 to 7 returned by selectName follow this order, and each when branch in fromJson and
   * its mask bit assume it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cover", "cover_id", "title",
      "announcement_title", "announcement", "auto_popup", "notice_id", "tag")

  /**
   * Shared by cover, title, announcement_title and announcement, since all four are strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cover")

  /**
   * Shared by cover_id, auto_popup and notice_id.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "cover_id")

  private val nullableVideoLiveTagJsonAdapter: JsonAdapter<VideoLiveTagJson?> =
      moshi.adapter(VideoLiveTagJson::class.java, emptySet(), "tag")

  /**
   * Set when the defaults constructor is first needed. Volatile makes a stored reference visible
   * to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<LiveCreateRoomInfoJson>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("LiveCreateRoomInfoJson").append(')')
    }

  override fun fromJson(reader: JsonReader): LiveCreateRoomInfoJson {
    var cover: String? = null
    var cover_id: Long? = null
    var title: String? = null
    var announcement_title: String? = null
    var announcement: String? = null
    var auto_popup: Long? = null
    var notice_id: Long? = null
    var tag: VideoLiveTagJson? = null
    // Bits 0x1 through 0x80 map to cover through tag in options order. Reading a name clears its
    // bit, so a JSON null still counts as present.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          cover = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          cover_id = nullableLongAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          announcement_title = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          announcement = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          auto_popup = nullableLongAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          notice_id = nullableLongAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          tag = nullableVideoLiveTagJsonAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }
      }
    }
    reader.endObject()
    // A full object clears the low eight bits, leaving 0xFFFFFF00. With only title and tag, bits
    // 0x4 and 0x80 are cleared, giving 0xFFFFFF7B. The six bits still set tell the defaults
    // constructor which parameters take their declared null defaults.
    return if (mask == 0xffffff00.toInt()) {
      // All parameters were read, so the primary constructor can be called directly.
      LiveCreateRoomInfoJson(cover, cover_id, title, announcement_title, announcement,
          auto_popup, notice_id, tag)
    } else {
      // Some parameters are missing; the synthetic defaults constructor fills them in.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LiveCreateRoomInfoJson> =
          this.constructorRef ?:
          LiveCreateRoomInfoJson::class.java.getDeclaredConstructor(String::class.java,
              Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
              Long::class.javaObjectType, Long::class.javaObjectType, VideoLiveTagJson::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // Passes the read values, the mask and a null marker in the order the getDeclaredConstructor
      // lookup declared.
      localConstructor.newInstance(cover, cover_id, title, announcement_title, announcement,
          auto_popup, notice_id, tag, mask, null)
    }
  }

  /**
   * A null value is refused with an exception, so callers must wrap this adapter in nullSafe to
   * write one.
   */
  override fun toJson(writer: JsonWriter, value_: LiveCreateRoomInfoJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cover")
    nullableStringAdapter.toJson(writer, value_.cover)
    writer.name("cover_id")
    nullableLongAdapter.toJson(writer, value_.cover_id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("announcement_title")
    nullableStringAdapter.toJson(writer, value_.announcement_title)
    writer.name("announcement")
    nullableStringAdapter.toJson(writer, value_.announcement)
    writer.name("auto_popup")
    nullableLongAdapter.toJson(writer, value_.auto_popup)
    writer.name("notice_id")
    nullableLongAdapter.toJson(writer, value_.notice_id)
    writer.name("tag")
    nullableVideoLiveTagJsonAdapter.toJson(writer, value_.tag)
    writer.endObject()
  }
}
