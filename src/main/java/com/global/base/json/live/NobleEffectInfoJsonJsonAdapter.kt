/*
 * Reads and writes NobleEffectInfoJson as a JSON object with the keys kind, pag, webp, low_bg,
 * low_animation and voice, using one Moshi adapter for the Int field and one shared by all five
 * String fields. fromJson records which keys appeared in a bit mask, then calls the primary
 * constructor if all were seen, or otherwise a reflectively found defaults constructor cached in
 * constructorRef. toJson writes every field back under the same key names.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NobleEffectInfoJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NobleEffectInfoJson>() {
  /**
   * The index of each name here is what selectName returns, so this order must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("kind", "pag", "webp", "low_bg",
      "low_animation", "voice")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "kind")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pag")

  /**
   * Found by reflection on the first call that needs it and then reused; concurrent first calls
   * may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<NobleEffectInfoJson>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("NobleEffectInfoJson").append(')') }

  override fun fromJson(reader: JsonReader): NobleEffectInfoJson {
    var kind: Int? = null
    var pag: String? = null
    var webp: String? = null
    var lowBg: String? = null
    var lowAnimation: String? = null
    var voice: String? = null
    // Starts with every bit set; reading key i clears bit i, so an explicit JSON null still counts
    // as present, and a repeated key just overwrites its variable.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          kind = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          pag = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          webp = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          lowBg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          lowAnimation = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          voice = nullableStringAdapter.fromJson(reader)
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
    // All six low bits cleared means every key was read; for example, a JSON object with only pag
    // gives 0xfffffffd, which fails this test.
    if (mask0 == 0xffffffc0.toInt()) {
      return NobleEffectInfoJson(
        kind = kind,
        pag = pag,
        webp = webp,
        low_bg = lowBg,
        low_animation = lowAnimation,
        voice = voice,
      )
    } else {
      val localConstructor = this.constructorRef ?:
          NobleEffectInfoJson::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Bits still set in mask0 tell the constructor to use the declared default for that
      // parameter, and the trailing null fills the marker slot.
      return localConstructor.newInstance(
        kind,
        pag,
        webp,
        lowBg,
        lowAnimation,
        voice,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: NobleEffectInfoJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written whether or not its value is null; whether null values reach the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("kind")
    nullableIntAdapter.toJson(writer, value.kind)
    writer.name("pag")
    nullableStringAdapter.toJson(writer, value.pag)
    writer.name("webp")
    nullableStringAdapter.toJson(writer, value.webp)
    writer.name("low_bg")
    nullableStringAdapter.toJson(writer, value.low_bg)
    writer.name("low_animation")
    nullableStringAdapter.toJson(writer, value.low_animation)
    writer.name("voice")
    nullableStringAdapter.toJson(writer, value.voice)
    writer.endObject()
  }
}
