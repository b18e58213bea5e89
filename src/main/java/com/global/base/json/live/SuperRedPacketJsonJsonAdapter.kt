/*
 * Reads and writes SuperRedPacketJson with Moshi, passing the two nested objects to adapters taken
 * from the same Moshi instance. fromJson tracks which of the two keys appeared in a bit mask. It
 * uses the plain constructor only when both keys appeared, and otherwise a cached reflected
 * defaults constructor. toJson writes both keys.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SuperRedPacketJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SuperRedPacketJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("anim_res", "red_packet_info")

  /**
   * Nested values are parsed by whatever adapter Moshi supplies for each type; each adapter is
   * looked up once per instance of this adapter.
   */
  private val nullableSuperRedPacketAnimJsonAdapter: JsonAdapter<SuperRedPacketAnimJson?> =
      moshi.adapter(SuperRedPacketAnimJson::class.java, emptySet(), "anim_res")

  private val nullableRedPacketJsonAdapter: JsonAdapter<RedPacketJson?> =
      moshi.adapter(RedPacketJson::class.java, emptySet(), "red_packet_info")

  @Volatile
  private var constructorRef: Constructor<SuperRedPacketJson>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SuperRedPacketJson").append(')') }

  override fun fromJson(reader: JsonReader): SuperRedPacketJson {
    var anim_res: SuperRedPacketAnimJson? = null
    var red_packet_info: RedPacketJson? = null
    // anim_res clears bit 1 and red_packet_info clears bit 2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          anim_res = nullableSuperRedPacketAnimJsonAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          red_packet_info = nullableRedPacketJsonAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        -1 -> {
          // Unknown keys are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits were cleared, so both keys were present.
    if (mask0 == 0xfffffffc.toInt()) {
      return SuperRedPacketJson(
        anim_res = anim_res,
        red_packet_info = red_packet_info
      )
    } else {
      // Example: when only anim_res is present the mask is 0xfffffffd, so the defaults constructor
      // gives red_packet_info its default of null.
      @Suppress("UNCHECKED_CAST") val localConstructor = this.constructorRef ?:
          SuperRedPacketJson::class.java.getDeclaredConstructor(SuperRedPacketAnimJson::class.java,
              RedPacketJson::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The null last argument fills the marker parameter of the defaults constructor.
      return localConstructor.newInstance(
          /* anim_res = */ anim_res,
      /* red_packet_info = */ red_packet_info,
      /* mask0 = */ mask0,
      /* constructorMarker = */ null,
      )
    }
  }

  /**
   * Throws on null input; wrap the adapter in nullSafe() to write JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: SuperRedPacketJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("anim_res")
    nullableSuperRedPacketAnimJsonAdapter.toJson(writer, value_.anim_res)
    writer.name("red_packet_info")
    nullableRedPacketJsonAdapter.toJson(writer, value_.red_packet_info)
    writer.endObject()
  }
}
