/*
 * Moshi adapter that reads and writes BaseMarketingSheetJson by its single popup_priority key,
 * using the Kotlin default when the key is missing.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BaseMarketingSheetJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BaseMarketingSheetJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("popup_priority")

  private val nullableProductSheetConfigJsonAdapter: JsonAdapter<ProductSheetConfigJson?> =
      moshi.adapter(ProductSheetConfigJson::class.java, emptySet(), "popup_priority")

  @Volatile
  private var constructorRef: Constructor<BaseMarketingSheetJson>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BaseMarketingSheetJson").append(')')
  }

  public override fun fromJson(reader: JsonReader): BaseMarketingSheetJson {
    var popup_priority: ProductSheetConfigJson? = null
    // Bit 0 set means popup_priority was not read, so the constructor must apply its default; -1
    // starts with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          popup_priority = nullableProductSheetConfigJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: for {"popup_priority":{...}} mask0 ends at -2 and the primary constructor is
    // called; for {} it stays -1 and the default path runs.
    if (mask0 == 0xfffffffe.toInt()) {
      return BaseMarketingSheetJson(
        popup_priority = popup_priority
      )
    } else {
      // The synthetic defaults constructor is looked up by reflection once and cached in the
      // volatile field; threads racing here just repeat the lookup.
      val localConstructor: Constructor<BaseMarketingSheetJson> = this.constructorRef ?:
          BaseMarketingSheetJson::class.java.getDeclaredConstructor(ProductSheetConfigJson::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      return localConstructor.newInstance(
        popup_priority,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: BaseMarketingSheetJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is written even when popup_priority is null, leaving null handling to the nullable
    // adapter.
    writer.name("popup_priority")
    nullableProductSheetConfigJsonAdapter.toJson(writer, value_.popup_priority)
    writer.endObject()
  }
}
