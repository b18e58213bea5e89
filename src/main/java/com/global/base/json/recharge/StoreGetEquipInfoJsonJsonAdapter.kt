/*
 * Reads and writes StoreGetEquipInfoJson as a JSON object with one key, url. fromJson walks the
 * object and records in a bit mask whether url was seen. When it was, it builds the value through
 * the plain constructor. When it was not, it uses Kotlin's default-argument constructor, found
 * once by reflection and then cached. toJson always emits the url name followed by its value.
 */
package com.global.base.json.recharge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreGetEquipInfoJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StoreGetEquipInfoJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<StoreGetEquipInfoJson>? = null

  /**
   * Capacity 43 is the exact length: 21 characters for the prefix, 21 for the class name and 1 for
   * the closing paren.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("StoreGetEquipInfoJson").append(')') }

  override fun fromJson(reader: JsonReader): StoreGetEquipInfoJson {
    var url: String? = null
    var mask_0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask_0 = mask_0 and (0x00000001.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 0 is cleared by a seen url, so -1 becomes 0xfffffffe; an explicit JSON null still
    // counts as seen.
    return if (mask_0 == 0xfffffffe.toInt()) {
      // Every parameter was present in the JSON
      StoreGetEquipInfoJson(
          url = url)
    } else {
      // We have defaults, resort to reflection
      val localConstructor: Constructor<StoreGetEquipInfoJson> = this.constructorRef ?:
          StoreGetEquipInfoJson::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          url,
          mask_0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: StoreGetEquipInfoJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
