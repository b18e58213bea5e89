/*
 * Converts a RoomPartyGalaEndGiftJson to and from a JSON object with the keys common_user_reward,
 * admin_show_info and jump_url, handing each value to a nested Moshi adapter fetched once at
 * construction. fromJson records which keys it saw in a bit mask. It then calls either the plain
 * constructor or a default-argument constructor that it looks up by reflection and caches. toJson
 * writes all three keys in a fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomPartyGalaEndGiftJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomPartyGalaEndGiftJson>() {
  /**
   * Position in this list is both the value selectName returns and the mask bit fromJson clears,
   * so reordering names needs matching edits to the when branches and mask constants.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("common_user_reward",
      "admin_show_info",
      "jump_url")

  /**
   * Requested as the parameterized type List<GalaRewardItemJson>, so each element is decoded by
   * the element type's own adapter rather than as a raw map.
   */
  private val nullableListOfGalaRewardItemJsonAdapter:
      JsonAdapter<List<GalaRewardItemJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      GalaRewardItemJson::class.java), emptySet(), "common_user_reward")

  private val nullableAdminShowJsonAdapter: JsonAdapter<AdminShowJson?> =
      moshi.adapter(AdminShowJson::class.java, emptySet(), "admin_show_info")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "jump_url")

  @Volatile
  private var constructorRef: Constructor<RoomPartyGalaEndGiftJson>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RoomPartyGalaEndGiftJson)"

  override fun fromJson(reader: JsonReader): RoomPartyGalaEndGiftJson? {
    // Starts with all bits set; reading a key clears bit 0, 1 or 2, so a key given as JSON null
    // still counts as present, and a repeated key keeps its last value.
    var mask0 = -1
    reader.beginObject()
    var common_user_reward: List<GalaRewardItemJson>? = null
    var admin_show_info: AdminShowJson? = null
    var jump_url: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          common_user_reward = nullableListOfGalaRewardItemJsonAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          admin_show_info = nullableAdminShowJsonAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        2 -> {
          jump_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffb).toInt()
        }
      }
    }
    reader.endObject()
    // Equal only when the low three bits are all cleared, meaning every one of the three keys
    // appeared.
    if (mask0 == (0xfffffff8).toInt()) {
      // All parameters with default values are present, constructor invocation is not necessary
      return RoomPartyGalaEndGiftJson(
        common_user_reward = common_user_reward,
        admin_show_info = admin_show_info,
        jump_url = jump_url
      )
    }
    // Set bits in mask0 tell the synthetic constructor which parameters take their declared
    // defaults; for example, reading only jump_url leaves mask0 at 0xfffffffb, so bits 0 and 1
    // default common_user_reward and admin_show_info.
    val localConstructor = this.constructorRef ?:
        RoomPartyGalaEndGiftJson::class.java.getDeclaredConstructor(List::class.java,
        AdminShowJson::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Call the synthetic constructor with default arguments
    return localConstructor.newInstance(common_user_reward, admin_show_info, jump_url, mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: RoomPartyGalaEndGiftJson?) {
    // Null is rejected here rather than written; callers must wrap with nullSafe to emit JSON null
    // for a missing object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("common_user_reward")
    nullableListOfGalaRewardItemJsonAdapter.toJson(writer, value_.common_user_reward)
    writer.name("admin_show_info")
    nullableAdminShowJsonAdapter.toJson(writer, value_.admin_show_info)
    writer.name("jump_url")
    nullableStringAdapter.toJson(writer, value_.jump_url)
    writer.endObject()
  }
}
