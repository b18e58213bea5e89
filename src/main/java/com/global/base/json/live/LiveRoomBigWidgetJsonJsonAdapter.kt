/*
 * Converts LiveRoomBigWidgetJson to and from JSON objects with Moshi. fromJson matches each key
 * against options and hands the value to one of the nullable per-type adapters. It also keeps a
 * bitmask of which of the ten fields appeared, and uses that mask to choose between the plain
 * constructor and a reflective defaults constructor. toJson writes all ten fields in a fixed
 * order. The reflective constructor is looked up once and cached in a volatile field that all
 * calls share.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiveRoomBigWidgetJsonJsonAdapter(moshi: Moshi) : JsonAdapter<LiveRoomBigWidgetJson>() {
  /**
   * The position of each name here is the index selectName returns, and it must match both the
   * when branches in fromJson and the mask bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "icon", "sub_icon",
      "jump_url", "red_dot", "text", "widget_bubble", "content", "is_show", "log_content")

  /**
   * Shared by type and red_dot.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "type")

  /**
   * Shared by icon, sub_icon, jump_url, text and content.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "icon")

  private val nullableWidgetBubbleJsonAdapter:
      JsonAdapter<WidgetBubbleJson?> = moshi.adapter(WidgetBubbleJson::class.java, emptySet(),
      "widget_bubble")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "is_show")

  private val nullableLongContentJsonAdapter: JsonAdapter<LongContentJson?> =
      moshi.adapter(LongContentJson::class.java, emptySet(), "log_content")

  /**
   * Filled on the first read that needs defaults; being volatile lets other threads see it, and a
   * race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LiveRoomBigWidgetJson>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("LiveRoomBigWidgetJson").append(')') }

  override fun fromJson(reader: JsonReader): LiveRoomBigWidgetJson {
    var type: Int? = null
    var icon: String? = null
    var sub_icon: String? = null
    var jump_url: String? = null
    var red_dot: Int? = null
    var text: String? = null
    var widget_bubble: WidgetBubbleJson? = null
    var content: String? = null
    var is_show: Boolean? = null
    var log_content: LongContentJson? = null
    // Starts with every bit set; reading the field at options index i clears bit i, even when its
    // JSON value is null. Example: a payload with only icon and is_show gives -1 and ~2 and ~256,
    // which is 0xFFFFFEFD.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          sub_icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          jump_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          red_dot = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          widget_bubble = nullableWidgetBubbleJsonAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
        }
        7 -> {
          content = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (128.inv())
        }
        8 -> {
          is_show = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (256.inv())
        }
        9 -> {
          log_content = nullableLongContentJsonAdapter.fromJson(reader)
          mask0 = mask0 and (512.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value has exactly the low ten bits cleared, meaning all ten fields appeared, so no
    // default has to be applied.
    if (mask0 == 0xfffffc00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LiveRoomBigWidgetJson(
        type = type,
        icon = icon,
        sub_icon = sub_icon,
        jump_url = jump_url,
        red_dot = red_dot,
        text = text,
        widget_bubble = widget_bubble,
        content = content,
        is_show = is_show,
        log_content = log_content
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          LiveRoomBigWidgetJson::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          String::class.java, WidgetBubbleJson::class.java, String::class.java,
          Boolean::class.javaObjectType, LongContentJson::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in mask0 tell the synthetic constructor which parameters take their declared
      // defaults, and the trailing null fills the marker parameter. Example: a payload without
      // "type" leaves bit 0 set, so type gets its default.
      return localConstructor.newInstance(
          type,
          icon,
          sub_icon,
          jump_url,
          red_dot,
          text,
          widget_bubble,
          content,
          is_show,
          log_content,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws here instead of writing JSON null, so callers need nullSafe for nullable
   * values.
   */
  override fun toJson(writer: JsonWriter, value_: LiveRoomBigWidgetJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; whether null entries appear in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("sub_icon")
    nullableStringAdapter.toJson(writer, value_.sub_icon)
    writer.name("jump_url")
    nullableStringAdapter.toJson(writer, value_.jump_url)
    writer.name("red_dot")
    nullableIntAdapter.toJson(writer, value_.red_dot)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("widget_bubble")
    nullableWidgetBubbleJsonAdapter.toJson(writer, value_.widget_bubble)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("is_show")
    nullableBooleanAdapter.toJson(writer, value_.is_show)
    writer.name("log_content")
    nullableLongContentJsonAdapter.toJson(writer, value_.log_content)
    writer.endObject()
  }
}
