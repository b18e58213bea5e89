/*
 * Converts StoreProductVoicePrintPreviewJson to and from a JSON object whose only key is
 * voice_print, and delegates that value to the LiveVoicePrintJson adapter. fromJson records in a
 * bit mask whether the key appeared. If it did, the constructor is called directly; if not, a
 * cached synthetic defaults constructor supplies the default. toJson writes the key for each
 * value.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreProductVoicePrintPreviewJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StoreProductVoicePrintPreviewJson>() {
  /**
   * voice_print maps to index 0; any other name gives -1 and is skipped together with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("voice_print")

  private val nullableLiveVoicePrintJsonAdapter: JsonAdapter<LiveVoicePrintJson?> =
      moshi.adapter(LiveVoicePrintJson::class.java, emptySet(), "voice_print")

  @Volatile
  private var constructorRef: Constructor<StoreProductVoicePrintPreviewJson>? = null

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("StoreProductVoicePrintPreviewJson").append(')') }

  override fun fromJson(reader: JsonReader): StoreProductVoicePrintPreviewJson {
    var voicePrint: LiveVoicePrintJson? = null
    // Bit 0 set means voice_print has not been seen yet.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          voicePrint = nullableLiveVoicePrintJsonAdapter.fromJson(reader)
          // Clearing the bit even for JSON null keeps an explicit null instead of the default.
          mask0 = mask0 and (1.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with bit 0 cleared. An empty object {} leaves the mask at -1 and takes the
    // reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return StoreProductVoicePrintPreviewJson(
        voice_print = voicePrint
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<StoreProductVoicePrintPreviewJson> =
          this.constructorRef ?: StoreProductVoicePrintPreviewJson::class.java.getDeclaredConstructor(
          LiveVoicePrintJson::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the defaults constructor which parameters to fill with defaults, and the
      // null fills its marker slot.
      return localConstructor.newInstance(voicePrint,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: StoreProductVoicePrintPreviewJson?) {
    // Writing requires a non-null value; wrap the adapter with nullSafe to accept null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("voice_print")
    nullableLiveVoicePrintJsonAdapter.toJson(writer, value_.voice_print)
    writer.endObject()
  }
}
