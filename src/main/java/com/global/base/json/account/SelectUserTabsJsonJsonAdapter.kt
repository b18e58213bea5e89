/*
 * Converts between JSON objects that hold a tabs array and SelectUserTabsJson values with Moshi.
 * fromJson hands the array to a list adapter built from the parameterized ArrayList type, which
 * uses Moshi's SelectUserTabItemJson adapter for each element. The mask then decides between the
 * plain constructor and the cached reflective defaults constructor. toJson writes only the tabs
 * key.
 */
package com.global.base.json.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @see SelectUserTabsJson
 */
public class SelectUserTabsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<SelectUserTabsJson>() {
  /**
   * Unknown keys return -1 from selectName and their values are skipped, so extra fields in the
   * input are ignored.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tabs")

  private val nullableArrayListOfSelectUserTabItemJsonAdapter:
      JsonAdapter<ArrayList<SelectUserTabItemJson>?> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
          SelectUserTabItemJson::class.java),
          emptySet(), "tabs")

  @Volatile
  private var constructorRef: Constructor<SelectUserTabsJson>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SelectUserTabsJson").append(')') }

  override fun fromJson(reader: JsonReader): SelectUserTabsJson {
    var tabs: ArrayList<SelectUserTabItemJson>? = null
    var `$mask`: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // tabs
          tabs = nullableArrayListOfSelectUserTabItemJsonAdapter.fromJson(reader)
          // With one parameter, assigning the mask outright gives the same value as clearing bit
          // 0; a repeated tabs key just replaces the earlier list.
          `$mask` = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent tabs key leaves the mask at -1, so the object comes from the defaults constructor
    // and tabs takes its default of null.
    if (`$mask` == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SelectUserTabsJson(
          tabs = tabs
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SelectUserTabsJson> =
          this.constructorRef ?:
          SelectUserTabsJson::class.java.getDeclaredConstructor(ArrayList::class.java,
              kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          tabs,
          `$mask`,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SelectUserTabsJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tabs")
    nullableArrayListOfSelectUserTabItemJsonAdapter.toJson(writer, value_.tabs)
    writer.endObject()
  }
}
