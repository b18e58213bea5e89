/*
 * Moshi adapter that converts KtvSingerUpOrDownJson to and from a JSON object. fromJson walks the
 * object's names and decodes each known one with a nullable Int, String or List-of-KtvPrizeJson
 * adapter taken from the Moshi instance. It clears one mask bit for each field it sees. When all
 * seven fields were seen it calls the constructor directly; otherwise it passes the mask to a
 * cached defaults constructor so that missing fields take their declared defaults. toJson writes
 * all seven names in declaration order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KtvSingerUpOrDownJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KtvSingerUpOrDownJson>() {
  /**
   * selectName returns positions 0 to 6 of this list, and they must line up with the when branches
   * and with mask bits 1 through 64.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("type", "icon", "previous_icon", "sound", "text", "lottie_url",
      "reward_list")

  /**
   * javaObjectType selects the boxed Integer class, which matches the nullable Int property.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "icon")

  /**
   * The adapter is built from a parameterized List<KtvPrizeJson> type so Moshi decodes each
   * element as a KtvPrizeJson.
   */
  private val nullableListOfKtvPrizeJsonAdapter: JsonAdapter<List<KtvPrizeJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, KtvPrizeJson::class.java),
      emptySet(), "reward_list")

  @Volatile
  private var constructorRef: Constructor<KtvSingerUpOrDownJson>? = null

  /**
   * 43 is the exact length: 21 characters for the prefix, 21 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("KtvSingerUpOrDownJson").append(')') }

  override fun fromJson(reader: JsonReader): KtvSingerUpOrDownJson {
    var type: Int? = null
    var icon: String? = null
    var previous_icon: String? = null
    var sound: String? = null
    var text: String? = null
    var lottie_url: String? = null
    var reward_list: List<KtvPrizeJson>? = null
    // The mask starts with every bit set, and each recognised name clears its own bit, so any bit
    // left set marks an absent field.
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
          type = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          previous_icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          sound = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          lottie_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          reward_list = nullableListOfKtvPrizeJsonAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
        }
      }
    }
    reader.endObject()
    // A value of -128 has only bits 0 to 6 clear, meaning every field appeared. For example, with
    // only type and icon present, mask0 is -1 and ~1 and ~2, which is -4; bits 2 to 6 stay set, so
    // the other five fields take their defaults.
    return if (mask0 == -128) {
      KtvSingerUpOrDownJson(
        type = type,
        icon = icon,
        previous_icon = previous_icon,
        sound = sound,
        text = text,
        lottie_url = lottie_url,
        reward_list = reward_list
      )
    } else {
      // The parameter types must match the synthetic constructor exactly: boxed Integer for type
      // and raw List for the erased reward_list, then the Int mask and the marker, which is passed
      // as null below.
      val localConstructor: Constructor<KtvSingerUpOrDownJson> = this.constructorRef ?:
          KtvSingerUpOrDownJson::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          type,
          icon,
          previous_icon,
          sound,
          text,
          lottie_url,
          reward_list,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: KtvSingerUpOrDownJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property name is written whether its value is null or not, and whether nulls appear in
    // the output is left to the writer's settings.
    writer.beginObject()
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("previous_icon")
    nullableStringAdapter.toJson(writer, value_.previous_icon)
    writer.name("sound")
    nullableStringAdapter.toJson(writer, value_.sound)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("lottie_url")
    nullableStringAdapter.toJson(writer, value_.lottie_url)
    writer.name("reward_list")
    nullableListOfKtvPrizeJsonAdapter.toJson(writer, value_.reward_list)
    writer.endObject()
  }
}
