/*
 * Reads and writes LiveToolListJson with Moshi, matching each key by its index in options and
 * handing values to adapters obtained once from the Moshi instance. fromJson records in a bit mask
 * which defaulted fields appeared. If both appeared, it calls the constructor directly. Otherwise
 * it looks up the Kotlin default-arguments constructor once, caches it in constructorRef, and
 * passes the mask so missing fields take their defaults. toJson always emits all six keys.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiveToolListJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveToolListJson>() {
  /**
   * The index order here must match the when branches in fromJson, from play_list at 0 to
   * tab_bar_action at 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("play_list", "activity_list",
      "tool_list", "interaction_list", "change_list", "tab_bar_action")

  /**
   * One adapter serves all four function lists.
   */
  private val nullableArrayListOfLiveToolFunctionJsonAdapter:
      JsonAdapter<ArrayList<LiveToolFunctionJson>?> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
      LiveToolFunctionJson::class.java), emptySet(), "play_list")

  private val nullableArrayListOfLiveToolChangeJsonAdapter:
      JsonAdapter<ArrayList<LiveToolChangeJson>?> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
      LiveToolChangeJson::class.java), emptySet(), "change_list")

  private val nullableTabBarActionJsonAdapter:
      JsonAdapter<TabBarActionJson?> = moshi.adapter(TabBarActionJson::class.java,
      emptySet(), "tab_bar_action")

  @Volatile
  private var constructorRef: Constructor<LiveToolListJson>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LiveToolListJson").append(')')
  }

  override fun fromJson(reader: JsonReader): LiveToolListJson {
    var play_list: ArrayList<LiveToolFunctionJson>? = null
    var activity_list: ArrayList<LiveToolFunctionJson>? = null
    var tool_list: ArrayList<LiveToolFunctionJson>? = null
    var interaction_list: ArrayList<LiveToolFunctionJson>? = null
    var change_list: ArrayList<LiveToolChangeJson>? = null
    var tab_bar_action: TabBarActionJson? = null
    // Starts with every bit set, which means every default applies; bit 4 belongs to change_list
    // and bit 5 to tab_bar_action.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> play_list = nullableArrayListOfLiveToolFunctionJsonAdapter.fromJson(reader)
        1 -> activity_list = nullableArrayListOfLiveToolFunctionJsonAdapter.fromJson(reader)
        2 -> tool_list = nullableArrayListOfLiveToolFunctionJsonAdapter.fromJson(reader)
        3 -> interaction_list = nullableArrayListOfLiveToolFunctionJsonAdapter.fromJson(reader)
        4 -> {
          change_list = nullableArrayListOfLiveToolChangeJsonAdapter.fromJson(reader)
          // Clears bit 4 even when the value is JSON null, so an explicit null is passed instead
          // of the default.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          tab_bar_action = nullableTabBarActionJsonAdapter.fromJson(reader)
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
    // All defaulted fields present: use the primary constructor
    if (mask0 == 0xffffffcf.toInt()) {
      return LiveToolListJson(
        play_list,
        activity_list,
        tool_list,
        interaction_list,
        change_list,
        tab_bar_action
      )
    }
    // Reads the volatile field once; concurrent first calls may each look up the constructor, and
    // whichever assignment runs last is kept.
    val localConstructor: Constructor<LiveToolListJson>? = this.constructorRef
    val constructorRef =
        if (localConstructor == null) {
          // The trailing Int and marker parameters match the signature Kotlin generates for
          // constructors with default arguments.
          val newConstructor: Constructor<LiveToolListJson> =
              LiveToolListJson::class.java.getDeclaredConstructor(
              ArrayList::class.java,
              ArrayList::class.java,
              ArrayList::class.java,
              ArrayList::class.java,
              ArrayList::class.java,
              TabBarActionJson::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          this.constructorRef = newConstructor
          newConstructor
        } else {
          localConstructor
        }
    // The final null fills the marker slot, and the mask tells the constructor which arguments to
    // replace with defaults.
    return constructorRef.newInstance(
        play_list,
        activity_list,
        tool_list,
        interaction_list,
        change_list,
        tab_bar_action,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: LiveToolListJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in declaration order, and null fields are handed to the nested adapters
    // instead of being skipped here.
    writer.beginObject()
    writer.name("play_list")
    nullableArrayListOfLiveToolFunctionJsonAdapter.toJson(writer, value_.play_list)
    writer.name("activity_list")
    nullableArrayListOfLiveToolFunctionJsonAdapter.toJson(writer, value_.activity_list)
    writer.name("tool_list")
    nullableArrayListOfLiveToolFunctionJsonAdapter.toJson(writer, value_.tool_list)
    writer.name("interaction_list")
    nullableArrayListOfLiveToolFunctionJsonAdapter.toJson(writer, value_.interaction_list)
    writer.name("change_list")
    nullableArrayListOfLiveToolChangeJsonAdapter.toJson(writer, value_.change_list)
    writer.name("tab_bar_action")
    nullableTabBarActionJsonAdapter.toJson(writer, value_.tab_bar_action)
    writer.endObject()
  }
}
