/*
 * Reads and writes RoomInitInfoJson as a JSON object with the single key
 * mic_noise_reduction_status, using a primitive Int adapter from Moshi. fromJson rejects an
 * explicit null for that key and skips any other key. It also tracks in a bitmask whether the key
 * appeared. If the key appeared, the public constructor is used; if not, a cached reflective call
 * to the Kotlin defaults constructor leaves the field at its declared default.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class RoomInitInfoJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomInitInfoJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mic_noise_reduction_status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "mic_noise_reduction_status")

  @Volatile
  private var constructorRef: Constructor<RoomInitInfoJson>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RoomInitInfoJson").append(')') }

  override fun fromJson(reader: JsonReader): RoomInitInfoJson? {
    // The variable is nullable only to hold the adapter result. When the key is absent, the
    // defaults constructor supplies the real default instead of this 0.
    var mic_noise_reduction_status: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here becomes a JsonDataException naming the field, rather than falling
          // back to the default.
          mic_noise_reduction_status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "mic_noise_reduction_status", "mic_noise_reduction_status", reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means bit 0 was cleared, so the key was read. For example, the input {} leaves
    // mask0 at -1, and control takes the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set
      return RoomInitInfoJson(mic_noise_reduction_status as Int)
    }
    val localConstructor: Constructor<RoomInitInfoJson> = this.constructorRef ?:
        RoomInitInfoJson::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // With mask0 at -1, the set bit 0 tells the defaults constructor to ignore the passed 0 and
    // use the declared default.
    return localConstructor.newInstance(mic_noise_reduction_status, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: RoomInitInfoJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mic_noise_reduction_status")
    // The field is always written, so the output contains the key even when its value is 0.
    intAdapter.toJson(writer, value_.mic_noise_reduction_status)
    writer.endObject()
  }
}
