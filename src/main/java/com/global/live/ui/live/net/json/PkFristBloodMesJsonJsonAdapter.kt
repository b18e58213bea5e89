package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [PkFristBloodMesJson].
 */
class PkFristBloodMesJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PkFristBloodMesJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  private val nullableLanguageJsonAdapter: JsonAdapter<LanguageJson?> =
      moshi.adapter(LanguageJson::class.java, emptySet(), "content")

  @Volatile
  private var constructorRef: Constructor<PkFristBloodMesJson>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "PkFristBloodMesJson" + ")"
  }

  override fun fromJson(reader: JsonReader): PkFristBloodMesJson {
    var content: LanguageJson? = null
    // Every bit starts set; a set bit tells the synthetic constructor to use that parameter's
    // default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          content = nullableLanguageJsonAdapter.fromJson(reader)
          // Bit 0 is cleared even when the value is JSON null, so an explicit null overrides the
          // default.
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
    // Only bit 0 cleared means content was present, so the plain constructor can take it directly.
    return if (mask0 == 0xfffffffe.toInt()) {
      PkFristBloodMesJson(
          content = content
      )
    } else {
      // The cached lookup is racy but harmless, because concurrent first calls only repeat the
      // lookup.
      val localConstructor: Constructor<PkFristBloodMesJson> = this.constructorRef ?:
          PkFristBloodMesJson::class.java.getDeclaredConstructor(LanguageJson::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
            this@PkFristBloodMesJsonJsonAdapter.constructorRef = this}
      // The trailing null fills the marker parameter of the synthetic default constructor.
      localConstructor.newInstance(
          content,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PkFristBloodMesJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    nullableLanguageJsonAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
